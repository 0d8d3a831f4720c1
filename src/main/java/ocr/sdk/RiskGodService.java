/*
 * Declares four risk-gateway endpoints as an RpcService interface, where each method maps to a
 * relative Path and sends a JSON body built by RpcJsonSerializer. Every method also takes a map of
 * query parameters and a Callback that the TargetThread annotation places on the main thread. The
 * two OCR calls return the response body undecoded as a String. The VIN analysis and rule-check
 * calls are parsed by Gson into DoorGodResponse wrappers with their own result types.
 */
package ocr.sdk;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.io.RawStringDeserializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import rpc.ContentType;
import json.RpcJsonSerializer;

/**
 * This annotation attaches BizAccessInterceptor to the whole interface, so it applies to every
 * method declared below.
 */
@Interception(BizAccessInterceptor.class)
public interface RiskGodService extends RpcService {

    /**
     * The whole request body comes from a caller-supplied map, bound under an empty body-parameter
     * name. The response is returned undecoded as a String through the callback.
     */
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @ContentType(contentType = "application/json")
    @Serialization(RpcJsonSerializer.class)
    @Deserialization(RawStringDeserializer.class)
    Object getOcrSdkEncrypt(@BodyParameter("")Map<String, Object> object,
                            @QueryParameter("")Map<String, Object> map,
                            @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * Unlike getOcrSdkEncrypt, the body is built from four named fields rather than from a map.
     * The response is still delivered as a raw String.
     */
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @ContentType(contentType = "application/json")
    @Serialization(RpcJsonSerializer.class)
    @Deserialization(RawStringDeserializer.class)
    Object getOcrSdk(@BodyParameter("oneId") String oneId,
                            @BodyParameter("bizCode") int bizCode,
                            @BodyParameter("token") String token,
                            @BodyParameter("dataJson") String dataJson,
                            @QueryParameter("")Map<String, Object> map,
                            @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * Gson maps the JSON response into a DoorGodResponse carrying a VinAnalysisRespResult, so any
     * change in the response shape must be matched in those model classes.
     */
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @ContentType(contentType = "application/json")
    @Serialization(RpcJsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    Object queryVinAnalysis(@BodyParameter("") Map<String, Object> object,
                            @QueryParameter("") Map<String, Object> map,
                            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);

    /**
     * Same request shape as queryVinAnalysis but on the rule-check path. The response is parsed
     * into a DoorGodResponse carrying an X1RuleCheckRespResult.
     */
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @ContentType(contentType = "application/json")
    @Serialization(RpcJsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    Object queryX1RuleCheck(@BodyParameter("") Map<String, Object> object,
                            @QueryParameter("") Map<String, Object> map,
                            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);
}
