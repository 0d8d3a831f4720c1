// Stand-in for the outside trace SDK's fusion helper (com.ddtaxi.common.tracesdk.FusionHelper): the location
// manager only keeps a reference to it.
package com.ddtaxi.common.tracesdk;

public class FusionHelper {
}
