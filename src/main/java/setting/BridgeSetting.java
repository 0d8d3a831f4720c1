package setting;

import com.didi.onehybrid.BridgeInvokeHandler;

/** A business's handler of the JS bridge's invokes and results. */
public interface BridgeSetting extends BridgeInvokeHandler {
}
