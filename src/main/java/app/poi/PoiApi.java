/*
 * Declares the remote POI endpoint under the /mapapi path. UrlRpcInterceptorV2 is the interceptor
 * and RootCATransporter is the transport, and each method adds its own sub-path.
 */
package app.poi;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.util.Map;

import app.rpc.RpcAsync;

import app.parkline.EndParkLineResponse;

@Interception({UrlRpcInterceptorV2.class})
@Path("/mapapi")
@Transportation({RootCATransporter.class})
public interface PoiApi extends RpcService {
   // Calls /mapapi/endparkline under the service's base URL. The body map is form-serialized, and
   // the reply is deserialized with Gson into EndParkLineResponse. The callback is delivered on
   // the main thread.
   @Path("/endparkline")
   @Serialization(com.didichuxing.foundation.net.rpc.http.FormSerializer.class)
   @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
   @RpcAsync
   void fetchEndParkLine(@QueryParameter("") Map<String, Object> query, @BodyParameter("") Map<String, Object> body, @TargetThread(ThreadType.MAIN) RpcService.Callback<EndParkLineResponse> callback);
}
