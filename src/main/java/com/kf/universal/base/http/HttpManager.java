/*
 * Builds the shared query parameters for the payment backend and passes them, with a request body,
 * to HttpHelper, or creates RpcService proxies bound to the base URL. The constructor initialises
 * SystemUtil with the context before any parameter is read. Each request call rebuilds the base
 * map, so device, session and stored values are read again every time.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import download.DownloadTask;

import util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

/**
 * http请求统一封装类
 */
public class HttpManager {
    public static final String TAG = "HttpManager";
    public Context context;
    public HttpHelper httpHelper;
    public UniversalPayParams params;
    public String baseUrl;

    public HttpManager(Context context, UniversalPayParams params, String url) {
        SystemUtil.init(context);
        this.context = context;
        httpHelper = new HttpHelper();
        this.params = params;
        baseUrl = url;
    }

    /**
     * Later puts win. The token from params.outToken is replaced by the stored token inside the
     * try block, and a key from PayBaseParamUtil.getParamMap overrides any earlier key of the same
     * name.
     */
    public Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());
        if (this.params != null) {
            params.put("oid", this.params.oid);
            params.put("product_id", this.params.bid + "");
            params.put("access_key_id", this.params.accessKeyId + "");
            params.put("token", this.params.outToken);
        }
        // If a lookup throws, the entries put before it are kept and the rest are skipped, so a
        // partial map is still returned.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", DownloadTask.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            params.put("token", PayBaseParamUtil.getParam(context, "token"));
            params.put("app_uni_id", DeviceInfo.getAppUniId(context));
            Map<String, Object> payBase = PayBaseParamUtil.getParamMap(context);
            for (Map.Entry<String, Object> entry : payBase.entrySet()) {
                // Entries with a null key or value are dropped; the rest are stored as their
                // toString() text.
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // keep the auth token out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return params;
    }

    public Map<String, Object> request(Object body) {
        return httpHelper.request(buildBaseParams(), body);
    }

    public Map<String, Object> requestWithParams(@Nullable Map<String, String> params, Object body) {
        // Caller params are added after the base ones, so a caller key such as token replaces the
        // base value. A null or empty map sends only the base parameters.
        Map<String, String> allParams = buildBaseParams();
        if (!CollectionUtil.isEmpty(params)) {
            allParams.putAll(params);
        }
        return httpHelper.request(allParams, body);
    }

    public <T extends RpcService> T createService(Class<T> clazz) {
        return new RpcServiceFactory(context).create(clazz, baseUrl);
    }
}
