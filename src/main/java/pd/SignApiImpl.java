/*
 * Implements SignApi by forwarding each call to a td.SignRpcService created from the Context in
 * the constructor, with results delivered through the callbacks passed in.
 */
package pd;

import android.content.Context;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

import qd.SignApi;

public class SignApiImpl implements SignApi {

    /**
     * Public and non-final, so it can be replaced after construction; each method reads it at call
     * time.
     */
    public td.SignService service;

    public SignApiImpl(Context context) {
        this.service = new td.SignRpcService(context);
    }

    @Override
    public void cancelSign(int i, int i2, RpcService.Callback<SignCancelResult> callback) {
        service.cancelSign(i, i2, callback);
    }

    @Override
    public void querySignStatus(int i, int i2, int i3, RpcService.Callback<SignStatus> callback) {
        service.querySignStatus(i, i2, i3, callback);
    }

    @Override
    public void createSign(int i, int i2, String str, String str2, RpcService.Callback<SignResult> callback) {
        // The service takes an extra argument before the callback, and this path always passes
        // null for it.
        service.createSign(i, i2, str, str2, null, callback);
    }
}
