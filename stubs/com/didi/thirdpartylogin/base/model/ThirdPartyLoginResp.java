// Stand-in for the outside third-party sign-in SDK (com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp): the
// outcome of one sign-in attempt, 0 for success and 1 for failure, and when it started.
package com.didi.thirdpartylogin.base.model;

public class ThirdPartyLoginResp {

    private long startTime;
    private int result;

    public ThirdPartyLoginResp setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ThirdPartyLoginResp setResult(int result) {
        this.result = result;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getResult() {
        return result;
    }

    /** Milliseconds from the start to now. */
    public long getCost() {
        return System.currentTimeMillis() - startTime;
    }
}
