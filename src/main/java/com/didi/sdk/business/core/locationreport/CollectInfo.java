/*
 * Carries the upload extras that UploadHandler reads back from a Bundle with getSerializable;
 * toString prints every field for the upload log.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;

import java.io.Serializable;

/** What one location-stream upload carries besides the location: order, GPS source, statuses, car level. */
public class CollectInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable while the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /** Not serialized: the order object lives in this process only. */
    public transient FilterOrderI mOrder;
    public int gpsSource;
    public int bizStatus;
    public int state;
    public int carLevel;

    @Override
    public String toString() {
        return "CollectInfo{gpsSource=" + gpsSource + ", bizStatus=" + bizStatus + ", state=" + state
                + ", carLevel=" + carLevel + ", order=" + mOrder + "}";
    }
}
