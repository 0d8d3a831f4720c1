// Stand-in for the outside payment-sign SDK's marketing service (com.didi.payment.sign.server.SignMarketingService):
// a declarative RPC service; request posts the map as a JSON body and hands back the raw answer text.
package com.didi.payment.sign.server;

import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

public interface SignMarketingService extends RpcService {

    @Path("/sign/marketing")
    @Serialization(GsonSerializer.class)
    @Deserialization(StringDeserializer.class)
    Object request(@BodyParameter("") Map<String, Object> params,
                   @TargetThread(ThreadType.MAIN) Callback<String> callback);
}
