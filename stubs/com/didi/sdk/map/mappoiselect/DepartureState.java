// Stand-in for the outside map POI-select SDK's departure state (com.didi.sdk.map.mappoiselect.DepartureState):
// the city of the departure the SDK shows and how often the map has been dragged. No SDK runs
// here to set them, so they stay "" and 0.
package com.didi.sdk.map.mappoiselect;

public final class DepartureState {

    private static final DepartureState INSTANCE = new DepartureState();

    private volatile String departureCity = "";
    private volatile int dragCount;

    private DepartureState() {
    }

    /** The one departure state. */
    public static DepartureState getInstance() {
        return INSTANCE;
    }

    /** The departure's city. */
    public String getDepartureCity() {
        return departureCity;
    }

    /** How often the map has been dragged. */
    public int getDragCount() {
        return dragCount;
    }
}
