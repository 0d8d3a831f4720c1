/*
 * Shared int type codes, a version number and a parameter key. The nested annotation has source
 * retention, so compiled classes do not keep it.
 */
package app.map.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PoiConstants {

    String PARAMS_POI_DATA = "params_poi";

    int VERSION_V6 = 6;

    int TYPE_RPC_REQ_A = 0x102;

    int TYPE_RPC_REQ_B = 0x102;

    int TYPE_RPC_REQ_C = 2;

    int TYPE_RPC_RSP_A = 0x104;

    int TYPE_RPC_RSP_B = 0x103;

    int TYPE_HEARTBEAT_REQ = 0x101;

    int TYPE_HEARTBEAT_RSP = 0x104;

    @Retention(RetentionPolicy.SOURCE)
    @interface PoiRetention {}
}
