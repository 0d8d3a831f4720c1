// Stand-in for the outside hybrid container SDK (com.didi.onehybrid.BridgeInvokeHandler): a handler of the JS
// bridge's invokes and their results.
package com.didi.onehybrid;

import com.didi.onehybrid.jsbridge.InvokeMessage;

public interface BridgeInvokeHandler {
    void onInvoke(InvokeMessage message);

    void onInvokeResult(InvokeMessage message);
}
