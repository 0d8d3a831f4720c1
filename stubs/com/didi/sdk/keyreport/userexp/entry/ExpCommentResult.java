// Stand-in for the outside road-report SDK's answer (com.didi.sdk.keyreport.userexp.entry.ExpCommentResult): a JSON body of the report service, read with Gson.
package com.didi.sdk.keyreport.userexp.entry;

public class ExpCommentResult {

    public int errno;
    public String errmsg;
}
