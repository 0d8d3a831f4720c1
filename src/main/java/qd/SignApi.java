/*
 * Each call takes a channel id and a sign scene and reports through an RpcService callback typed
 * to its result bean. createSign also sends a bind type and extra text, and querySignStatus also
 * sends a polling count.
 */
package qd;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

/**
 * The payment-sign calls: create a sign (an automatic-payment agreement), ask its status, cancel it.
 */
public interface SignApi {
    void cancelSign(int channelId, int signScene, RpcService.Callback<SignCancelResult> callback);

    void querySignStatus(int channelId, int signScene, int pollingTimes, RpcService.Callback<SignStatus> callback);

    void createSign(int channelId, int signScene, String bindType, String extra, RpcService.Callback<SignResult> callback);
}
