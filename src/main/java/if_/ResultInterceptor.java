/*
 * Receives the request and its JSON data together with proceed, so it can inspect them or wait
 * before running proceed.
 */
package if_;

import org.json.JSONObject;

import re.CollectRequest;

/** May hold back a flow's result; the flow ends when it runs the continuation. */
public interface ResultInterceptor {
    void intercept(CollectRequest request, JSONObject data, Runnable proceed);
}
