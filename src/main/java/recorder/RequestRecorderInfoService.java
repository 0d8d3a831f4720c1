/*
 * Declares an RPC interface that sends recorder information as a JSON body. The class annotations
 * set the transport, the URL interceptor, and 10-second connect, read and write timeouts. The
 * foundation RPC library supplies the implementation. sendRecorderInfo returns nothing and
 * delivers the RecoderInfoResponse result through its callback.
 */
package recorder;

import com.didi.loc.btclient.btinfo.RecoderInfoResponse;
import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.util.Map;

import request.RequestSpec;

/**
 * 请求记录仪信息的 RPC 服务
 */
@Transportation(RootCATransporter.class)
@Interception(UrlRpcInterceptorV2.class)
@Timeout(connectTimeout = 10000, readTimeout = 10000, writeTimeout = 10000)
public interface RequestRecorderInfoService extends RpcService {
    int CODE_MINUS_1 = -1;
    int CODE_MINUS_2 = -2;
    /**
     * Both EXTRA_INFO keys are prefixed with the interface name, which keeps them apart from keys
     * defined by other classes.
     */
    String EXTRA_INFO_EXCEPT_MSG = "RequestRecorderInfoService.EXTRA_INFO_EXCEPT_MSG";
    int CODE_MINUS_3 = -3;
    int CODE_MINUS_5 = -5;
    String EXTRA_INFO_RE_CODE = "RequestRecorderInfoService.EXTRA_INFO_RE_CODE";
    int CODE_MINUS_4 = -4;


    /**
     * Gson converts the params map into the JSON request body and converts the reply into
     * RecoderInfoResponse. The fixed rid header is sent with every call.
     */
    @Deserialization(GsonDeserializer.class)
    @Serialization(GsonSerializer.class)
    @RequestSpec(contentType = "application/json", headers = {"didi-header-rid:" + "0000D001-0000-1000-8000-00805F9B34FB"})
    void sendRecorderInfo(@BodyParameter("") Map<String, Object> params, Callback<RecoderInfoResponse> callback);
}
