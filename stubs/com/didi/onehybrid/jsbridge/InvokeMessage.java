// Stand-in for the outside hybrid container SDK (com.didi.onehybrid.jsbridge.InvokeMessage): one call of the JS
// bridge, handed on to the bridge's handlers as it is.
package com.didi.onehybrid.jsbridge;

public class InvokeMessage {
}
