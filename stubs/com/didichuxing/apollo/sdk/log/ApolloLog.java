// Stand-in for the outside config-toggle SDK's log record (com.didichuxing.apollo.sdk.log.ApolloLog).
package com.didichuxing.apollo.sdk.log;

import java.util.Map;

public class ApolloLog {

    private Map<String, Object> attributes;

    public ApolloLog() {
    }

    public ApolloLog(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
