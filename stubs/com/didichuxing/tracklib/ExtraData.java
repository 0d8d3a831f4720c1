// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.ExtraData): extra data the host gives the tracker, with its id.
package com.didichuxing.tracklib;

public class ExtraData {

    private final String id;

    public ExtraData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
