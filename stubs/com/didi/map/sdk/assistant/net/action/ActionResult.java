// Stand-in for the map voice assistant's type for an action the server sent (com.didi.map.sdk.assistant.net.action.ActionResult); callers use it as a type only.
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
}
