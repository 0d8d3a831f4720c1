/*
 * Declares the client-side RPC contract for three risk-gateway endpoints that go under the eid
 * paths. Each call sends its parameter object as a Gson-serialized JSON body, sends the extra map
 * as query parameters, and hands the response to a callback on the main thread. The session-id and
 * guide calls decode the reply with Gson into typed results. The record call returns the raw
 * response as a string.
 */
package eid;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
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
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.GuideParam;
import com.didichuxing.security.eid.bean.GuideResult;
import com.didichuxing.security.eid.bean.RecordParam;
import com.didichuxing.security.eid.bean.SessionIdResult;

import java.util.Map;

import rpc.ContentType;

/**
 * BizAccessInterceptor is declared at interface level, so it runs on every call below, not only on
 * one endpoint.
 */
@Interception({BizAccessInterceptor.class})
public interface EidService extends RpcService {

    // The empty names on the body and query annotations place the whole bean and the whole map in
    // the body and query rather than under a single key.
    @Path("/sec/risk-gateway/common/dd_eid_apply_sessionid")
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    Object applySessionId(@BodyParameter("") EidSessionIdParam param, @QueryParameter("") Map<String, Object> extraParams, @TargetThread(ThreadType.MAIN) Callback<SessionIdResult> callback);

    // This uses the same wiring as applySessionId but goes to the guide path, and the reply is
    // parsed into GuideResult.
    @Path("/sec/risk-gateway/common/dd_eid_guide")
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    Object requestGuide(@BodyParameter("") GuideParam param, @QueryParameter("") Map<String, Object> extraParams, @TargetThread(ThreadType.MAIN) Callback<GuideResult> callback);

    // StringDeserializer means the callback gets the response body unparsed, so any structure in
    // it must be decoded by the caller.
    @Path("/sec/risk-gateway/common/dd_eid_record")
    @Serialization(GsonSerializer.class)
    @Deserialization(StringDeserializer.class)
    @ContentType(contentType = "application/json")
    Object sendRecord(@BodyParameter("") RecordParam param, @QueryParameter("") Map<String, Object> extraParams, @TargetThread(ThreadType.MAIN) Callback<String> callback);

}
