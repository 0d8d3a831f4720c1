/*
 * Tells the server that a message has been read by sending its id to the read endpoint, with this
 * object as the callback. Both callback methods are empty, so success and error are both ignored
 * and markRead gives its caller no result.
 */
package driver.message;

import com.didi.sdk.business.api.ApiConfig;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

public class MessageReadMarker implements NetRequestCallback<BaseNetResponse> {

    public void markRead(String msgId) {
        NetParam param = new NetParam.Builder()
                .setPath("dReadMessage/index")
                .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
                .setEnableCache(true)
                .putParam("msg_id", msgId)
                .build();

        NetRequestManager.getInstance().request(param, this);
    }

    @Override
    public void onReceiveResponse(String id, BaseNetResponse result) {

    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {

    }
}
