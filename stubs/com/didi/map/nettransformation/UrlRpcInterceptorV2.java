// Stand-in for the map SDK's URL-rewriting RPC interceptor (com.didi.map.nettransformation); named in RPC
// annotations only.
package com.didi.map.nettransformation;

public class UrlRpcInterceptorV2 {
}
