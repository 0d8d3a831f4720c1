// Stand-in for the navigation UI SDK's suggestion-page callback (com.didi.nav.sdk.common.assistant); used as
// a type only.
package com.didi.nav.sdk.common.assistant;

public interface SugPageCallBack {
}
