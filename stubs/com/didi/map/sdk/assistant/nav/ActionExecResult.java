// Stand-in for the map voice assistant's type for the result of running an action (com.didi.map.sdk.assistant.nav.ActionExecResult); callers use it as a type only.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
}
