// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.model.TrackData): one tracked sample and the time it was taken.
package com.didichuxing.tracklib.model;

public class TrackData {

    protected long timeStamp;

    public TrackData() {
        this(System.currentTimeMillis());
    }

    public TrackData(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
