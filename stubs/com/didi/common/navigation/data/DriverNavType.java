// Stand-in for the navigation SDK's driver navigation type (com.didi.common.navigation.data.DriverNavType);
// callers only hand it on to the navigation engine.
package com.didi.common.navigation.data;

public class DriverNavType {
}
