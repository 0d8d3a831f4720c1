// Stand-in for the outside HttpDNS SDK's server answer (com.didiglobal.lolly.data.DnsResponse): a result
// code (0 = success) and the host records, read from the server's JSON.
package com.didiglobal.lolly.data;

import java.util.List;

public class DnsResponse {

    public int code;
    public List<DnsRecord> data;

    public int getCode() {
        return code;
    }

    public List<DnsRecord> getData() {
        return data;
    }
}
