// Stand-in for the map SDK's RPC transporter with root-CA pinning (com.didi.map.certificateencryption);
// named in RPC annotations only.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
