// Stand-in for the outside HttpDNS SDK's host record (com.didiglobal.lolly.data.DnsRecord): a host, its
// time to live in seconds and its addresses; a Room entity of table dns_record keyed by host (the list of
// addresses needs the app's Converters on the database).
package com.didiglobal.lolly.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "dns_record")
public class DnsRecord {

    @PrimaryKey
    @NonNull
    private String host = "";
    private int ttl;
    private List<IpRecord> ips;

    public DnsRecord() {
    }

    public DnsRecord(@NonNull String host, int ttl, List<IpRecord> ips) {
        this.host = host;
        this.ttl = ttl;
        this.ips = ips;
    }

    @NonNull
    public String getHost() {
        return host;
    }

    public void setHost(@NonNull String host) {
        this.host = host;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public List<IpRecord> getIps() {
        return ips;
    }

    public void setIps(List<IpRecord> ips) {
        this.ips = ips;
    }

    @Override
    public String toString() {
        return host + " ttl=" + ttl + " " + ips;
    }
}
