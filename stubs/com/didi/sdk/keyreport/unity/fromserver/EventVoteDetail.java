// Stand-in for the outside road-report SDK's answer (com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail): a JSON body of the report service, read with Gson.
package com.didi.sdk.keyreport.unity.fromserver;

public class EventVoteDetail {

    public int errno;
    public String errmsg;
}
