// Stand-in for the outside ID-card reader SDK's start parameters (com.eidlink.idocr.sdk.bean.EidlinkInitParams):
// the reader service's app id, address and port.
package com.eidlink.idocr.sdk.bean;

public class EidlinkInitParams {

    public String appId;
    public String ip;
    public int port;

    public EidlinkInitParams() {
    }

    public EidlinkInitParams(String appId, String ip, int port) {
        this.appId = appId;
        this.ip = ip;
        this.port = port;
    }
}
