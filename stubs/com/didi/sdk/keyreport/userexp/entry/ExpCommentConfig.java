// Stand-in for the outside road-report SDK's answer (com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig): a JSON body of the report service, read with Gson.
package com.didi.sdk.keyreport.userexp.entry;

public class ExpCommentConfig {

    public int errno;
    public String errmsg;
}
