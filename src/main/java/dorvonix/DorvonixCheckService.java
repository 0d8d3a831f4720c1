/*
 * Declares one remote check call that posts an identifier, an integer business code, a token and a
 * JSON data string as body fields and hands the string reply to a callback; BizAccessInterceptor
 * wraps every call.
 */
package dorvonix;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

import rpc.ContentType;

import json.RpcJsonSerializer;

@Interception(BizAccessInterceptor.class)
public interface DorvonixCheckService extends RpcService {

    /**
     * The request body goes out as application/json through RpcJsonSerializer and the reply is
     * read by StringDeserializer; the map carries query parameters under an empty name, and the
     * callback is annotated to run on the main thread.
     */
    @Deserialization(StringDeserializer.class)
    @Path("sec/risk-gateway/common/dd_dorvonix_check_sdk_onesdk")
    @Serialization(RpcJsonSerializer.class)
    @ContentType(contentType = "application/json")
    Object checkDorvonix(@BodyParameter("oneId") String oneId,
                        @BodyParameter("bizCode") int bizCode,
                        @BodyParameter("token") String token,
                        @BodyParameter("dataJson") String dataJson,
                        @QueryParameter("") Map<String, Object> map,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<String> callback);
}
