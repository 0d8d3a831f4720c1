// Stand-in for the navigation SDK's type for future traffic (com.didi.navi.outer.navigation.FutureTrafficDescriptor); callers use it as a type only.
package com.didi.navi.outer.navigation;

public class FutureTrafficDescriptor {
}
