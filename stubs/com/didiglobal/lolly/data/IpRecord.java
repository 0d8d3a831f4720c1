// Stand-in for the outside HttpDNS SDK's address record (com.didiglobal.lolly.data.IpRecord): one resolved
// address and its family (4 or 6), as the HttpDNS server answers it.
package com.didiglobal.lolly.data;

public class IpRecord {

    public String ip;
    public int type;

    public IpRecord() {
    }

    public IpRecord(String ip, int type) {
        this.ip = ip;
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IpRecord)) return false;
        IpRecord other = (IpRecord) o;
        return type == other.type && (ip == null ? other.ip == null : ip.equals(other.ip));
    }

    @Override
    public int hashCode() {
        return (ip == null ? 0 : ip.hashCode()) * 31 + type;
    }

    @Override
    public String toString() {
        return ip;
    }
}
