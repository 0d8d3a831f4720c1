/*
 * Callback contract through which an ActionResult is passed to a listener, returning nothing.
 */
package app.nav.bridge;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionListener {
    void onResult(ActionResult result);
}
