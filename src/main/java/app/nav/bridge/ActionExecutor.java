/*
 * Single-method contract that runs an ActionResult and returns its outcome as an ActionExecResult.
 */
package app.nav.bridge;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {
    ActionExecResult execute(ActionResult navAction);
}
