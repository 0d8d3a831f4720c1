// Stand-in for the map SDK's remote-config switches (com.didi.map.common.ApolloHawaii): the switches are off
// unless set.
package com.didi.map.common;

public final class ApolloHawaii {
    public static boolean MJO_ENABLED = false;

    private ApolloHawaii() {
    }
}
