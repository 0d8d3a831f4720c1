// Stand-in for the outside identity-verification SDK's log record (com.didi.safety.onesdk.report.OnesdkLogBean).
package com.didi.safety.onesdk.report;

public class OnesdkLogBean {

    public String eventid;
    public long client_timestamp;

    public OnesdkLogBean() {
    }

    public OnesdkLogBean(String eventid) {
        this.eventid = eventid;
    }
}
