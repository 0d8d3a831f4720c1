// Stand-in for the navigation UI SDK's route-choice view contract (com.didi.nav.sdk.common.widget.full).
package com.didi.nav.sdk.common.widget.full;

public interface BaseRouteChoiceView {
}
