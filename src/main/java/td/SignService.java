/*
 * Declares three payment-sign endpoints for the RPC client to turn into a proxy. Each Path names
 * an endpoint, each BodyParameter names a JSON field, and Gson serialization writes the body. The
 * trailing Callback receives the response typed for that call. The Object return is whatever the
 * client gives back for the call.
 */
package td;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;

/**
 * The payment-sign server's calls, each posted as a JSON body; the answer comes to the callback.
 */
public interface SignService extends RpcService {

    /**
     * The body carries only channel_id and sign_scene, the pair that every call here starts with.
     */
    @Path("/sign/cancel")
    @Serialization(GsonSerializer.class)
    Object cancelSign(@BodyParameter("channel_id") int channelId,
                      @BodyParameter("sign_scene") int signScene,
                      Callback<SignCancelResult> callback);

    /**
     * Sends the caller's count as polling_times. Nothing here repeats the call, so any polling
     * loop belongs to the caller.
     */
    @Path("/sign/status")
    @Serialization(GsonSerializer.class)
    Object querySignStatus(@BodyParameter("channel_id") int channelId,
                           @BodyParameter("sign_scene") int signScene,
                           @BodyParameter("polling_times") int pollingTimes,
                           Callback<SignStatus> callback);

    /**
     * Adds three string fields to the pair, each sent as given.
     */
    @Path("/sign/create")
    @Serialization(GsonSerializer.class)
    Object createSign(@BodyParameter("channel_id") int channelId,
                      @BodyParameter("sign_scene") int signScene,
                      @BodyParameter("bind_type") String bindType,
                      @BodyParameter("extra") String extra,
                      @BodyParameter("return_url") String returnUrl,
                      Callback<SignResult> callback);
}
