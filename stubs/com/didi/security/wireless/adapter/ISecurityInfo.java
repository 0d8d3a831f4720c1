// Stand-in for the outside device-security SDK (com.didi.security.wireless.adapter.ISecurityInfo): what the
// SDK asks the host for (the signed-in account) and where it reports its init result.
package com.didi.security.wireless.adapter;

public interface ISecurityInfo {

    void onInit(int code);

    String getUid();

    String getPhone();

    String getTicket();
}
