// Stand-in for the outside identity-verification SDK's car-face log record
// (com.didi.safety.onesdk.report.OneSDKLogBeanForcarface).
package com.didi.safety.onesdk.report;

public class OneSDKLogBeanForcarface {

    public String eventid;
    public long client_timestamp;

    public OneSDKLogBeanForcarface() {
    }

    public OneSDKLogBeanForcarface(String eventid) {
        this.eventid = eventid;
    }
}
