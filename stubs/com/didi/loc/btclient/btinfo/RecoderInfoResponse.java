// Stand-in for the outside recorder-device SDK's answer (com.didi.loc.btclient.btinfo.RecoderInfoResponse): the
// server's reply to a recorder-info report, read with Gson.
package com.didi.loc.btclient.btinfo;

public class RecoderInfoResponse {

    public int errno;
    public String errmsg;
}
