// Stand-in for the outside map POI-select SDK's departure state (com.didi.sdk.map.mappoiselect, obfuscated
// name): the city of the departure the SDK shows and how often the map has been dragged. No SDK runs
// here to set them, so they stay "" and 0.
package com.didi.sdk.map.mappoiselect;

public final class ninetythreeyzbkdut_2 {

    private static final ninetythreeyzbkdut_2 INSTANCE = new ninetythreeyzbkdut_2();

    private volatile String departureCity = "";
    private volatile int dragCount;

    private ninetythreeyzbkdut_2() {
    }

    /** The one departure state (obfuscated name). */
    public static ninetythreeyzbkdut_2 ninetythreegupzrz() {
        return INSTANCE;
    }

    /** The departure's city (obfuscated name). */
    public String ninetythreemdszvdshg() {
        return departureCity;
    }

    /** How often the map has been dragged (obfuscated name). */
    public int ninetythreevuhsljkf() {
        return dragCount;
    }
}
