/*
 * Process-wide client bound to PoiApi at a fixed base URL. getInstance stores the application
 * context in a static field and then reads InstanceHolder.INSTANCE. Class initialization of that
 * holder builds the single PoiService from the stored context, so later calls return the same
 * instance whatever context they pass.
 */
package app.poi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

import app.parkline.EndParkLineResponse;

public class PoiService extends BaseRpcService<PoiApi> {
   public static final String BASE_URL = "https://poi.map.example";
   public static Context appContext;

   public PoiService(@NonNull Context context) {
      super(context);
   }

   public static PoiService getInstance(Context context) {
      // The context passed in must be non-null, because getApplicationContext is called on it.
      appContext = context.getApplicationContext();
      return PoiService.InstanceHolder.INSTANCE;
   }

   @Override
   public String getBaseUrl() {
      return "https://poi.map.example";
   }

   @Override
   public Class<PoiApi> getServiceClass() {
      return PoiApi.class;
   }

   public void fetchEndParkLine(Map<String, Object> query, Map<String, Object> body, RpcService.Callback<EndParkLineResponse> callback) {
      // When service is null (constructed with a null context), the request is dropped and the
      // callback is never called.
      if(this.service != null) {
         ((PoiApi)this.service).fetchEndParkLine(query, body, callback);
      }

   }

   public static Context getAppContext() {
      return appContext;
   }

   // Created on first access, after getInstance has stored the application context.
   public static class InstanceHolder {
      public static final PoiService INSTANCE = new PoiService(PoiService.getAppContext());
   }
}
