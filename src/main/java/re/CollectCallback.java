/*
 * A one-method callback whose onResult receives the flow's CollectResult.
 */
package re;

import com.didi.safety.onesdk.CollectResult;

/** Receives the result of a OneSDK flow. */
public interface CollectCallback {
    void onResult(CollectResult result);
}
