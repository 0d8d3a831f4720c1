// Stand-in for the location SDK's GNSS calibration extra of a location (com.didichuxing.bigdata.dp.locsdk.common);
// used as a type only.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraGNSSCalInfo {
}
