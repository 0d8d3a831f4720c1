// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.IEnvContext): the tracker's gateway environment, its URL and headers.
package com.didichuxing.tracklib;

import java.util.Map;

public interface IEnvContext {

    String getUrlKop();

    Map<String, String> getKopHeaders();
}
