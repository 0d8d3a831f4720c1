/*
 * Implements SignService by passing each call unchanged to a proxy that RpcServiceFactory builds
 * from SignService's own annotations, bound to BASE_URL. The wrapper adds no logic, so paths, body
 * fields and serialization all come from the interface. The returned Object and the callback
 * behave exactly as the proxy's do.
 */
package td;

import android.content.Context;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * SignService over the RPC client: each call goes to the payment server.
 */
public class SignRpcService implements SignService {

    /**
     * Package-private, so only code in td can read it.
     */
    static final String BASE_URL = "https://common.payment.example";

    private final SignService rpc;

    public SignRpcService(Context context) {
        // Each SignRpcService makes its own factory and proxy, once, in the constructor.
        rpc = new RpcServiceFactory(context).create(SignService.class, BASE_URL);
    }

    @Override
    public Object cancelSign(int channelId, int signScene, Callback<SignCancelResult> callback) {
        return rpc.cancelSign(channelId, signScene, callback);
    }

    @Override
    public Object querySignStatus(int channelId, int signScene, int pollingTimes, Callback<SignStatus> callback) {
        return rpc.querySignStatus(channelId, signScene, pollingTimes, callback);
    }

    @Override
    public Object createSign(int channelId, int signScene, String bindType, String extra, String returnUrl,
                             Callback<SignResult> callback) {
        return rpc.createSign(channelId, signScene, bindType, extra, returnUrl, callback);
    }
}
