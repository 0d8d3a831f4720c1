/*
 * Holds a typed RPC service proxy for a subclass. The constructor builds an RpcServiceFactory from
 * the context and takes its "https" client. It then calls initService with getBaseUrl(), which
 * uses getServiceClass() to create the proxy stored in service. cancel uses the same client.
 */
package app.poi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public abstract class BaseRpcService<T extends RpcService> {
   public static final String SCHEME = "https";
   public RpcServiceFactory serviceFactory;
   public HttpRpcClient rpcClient;
   public T service;

   public BaseRpcService(@NonNull Context context) {
      // A null context leaves all three fields null, so service stays null.
      if(context == null) {
         return;
      }

      this.serviceFactory = new RpcServiceFactory(context);
      this.rpcClient = (HttpRpcClient)this.serviceFactory.getRpcClient("https");
      // Both abstract methods run from this constructor, before any subclass field initializers.
      this.initService(this.getBaseUrl());
   }

   public abstract String getBaseUrl();

   public abstract Class<T> getServiceClass();

   public void cancel(Object tag) {
      this.rpcClient.cancel(tag);
   }

   public void initService(String baseUrl) {
      this.service = this.serviceFactory.create(this.getServiceClass(), baseUrl);
   }
}
