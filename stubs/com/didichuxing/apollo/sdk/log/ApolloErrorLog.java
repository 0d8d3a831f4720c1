// Stand-in for the outside config-toggle SDK's error record (com.didichuxing.apollo.sdk.log.ApolloErrorLog).
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {

    private String key;
    private String value;

    public ApolloErrorLog() {
    }

    public ApolloErrorLog(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
