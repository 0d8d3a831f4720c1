/*
 * Serves as the single entry point for sending requests through one shared instance. init() must
 * run first: it keeps the NetInitCallBack, sets the log level and creates the request client. Only
 * when a new-request config exists does it also register download dependencies and create a second
 * client. request() and requestWithLifecycle() check the client and the NetParam, join the base
 * URL and path, and pass the method, the CommonReqHandle headers and parameters, and a wrapped
 * callback to the client; requestNew() does the same on the second client. onForeground() and
 * onBackground() flip a flag on BackgroundNetInterceptor.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.biz.NetKVStorage;
import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetNewRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import tracking.Logger;

import java.util.ArrayList;
import java.util.List;

import netapi.UrlMatcher;

import okhttp3.HttpUrl;

import netdeps.DownloadTask;
import netdeps.NetDependencies;

/**
 * 业务方发送网络请求统一入口，支持请求的生命周期管理
 */
public final class NetRequestManager {

    public static final NetRequestManager INSTANCE = new NetRequestManager();

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public NetRequestClient requestClient = null;
    public NetNewRequestClient newRequestClient = null;

    public final NetKVStorage kvStorage = new NetKVStorage();

    public DownloadTask downloadTask;
    public NetInitCallBack initCallBack;

    /**
     * Synchronized, so two init calls cannot interleave. Calling it again builds a new request
     * client and reruns initNewRequestClient, which keeps any existing downloadTask. The logger
     * level is one of two values chosen by isDebuggable().
     */
    public synchronized void init(@NonNull NetInitCallBack callBack) {
        this.initCallBack = callBack;
        Logger.setLevel(callBack.isDebuggable() ? 3 : 8);
        //初始化请求客户端
        requestClient = new NetRequestClient(callBack.getAppContext());

        //初始化新版请求
        initNewRequestClient(callBack);

        NetRequestLogInterceptor.init();
    }

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String result;
        int index;
        if ((index = url.indexOf("://")) < 0) {
            result = String.format("%s://%s", "https", url);
        } else {
            result = String.format("%s://%s", "https", url.substring(index + 3));
        }
        return result;
    }

    /**
     * A host as a base URL: a host without a scheme gets https ({@link #normalizeUrl(String)}); a
     * host set with its scheme (a local server, say) keeps it. No trailing slash: the paths
     * that go with a host start with one.
     */
    public static String buildUrl(String host) {
        while (!TextUtils.isEmpty(host) && host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!TextUtils.isEmpty(host) && host.contains("://")) {
            return host;
        }
        return normalizeUrl(host);
    }

    public <T> Object request(NetParam request, NetRequestCallback<T> callback) {
        return requestWithLifecycle(null, request, callback);
    }

    /**
     * 携带生命周期参数的请求, 传入lifecycle时会为该请求注册NetRequestObserver.
     */
    public <T> Object requestWithLifecycle(@Nullable Lifecycle lifecycle, NetParam request, NetRequestCallback<T> callback) {
        // Returns null without ever invoking the callback when init() has not run, or when the
        // NetParam is null or has an empty base URL. Callers must treat null as "not sent".
        if (requestClient == null) {
            NetSpiDepsApi.logError("Client not init！！！");
            return null;
        }

        if (request == null || request.isBaseUrlEmpty()) {
            NetSpiDepsApi.logError("Illegal request NetParam was found: " + (request != null ? request.getPath() : ""));
            return null;
        }

        // The observer is built from the NetParam, its tag provider. It is added to the lifecycle
        // before sending and also passed into the wrapped callback.
        NetRequestObserver requestObserver = null;
        if (lifecycle != null) {
            requestObserver = new NetRequestObserver(lifecycle, request);
            lifecycle.addObserver(requestObserver);
        }

        // Calls the NetParam overload, not the static host one, so the base URL is used exactly as
        // given, with no scheme or slash changes.
        String fullUrl = buildUrl(request);
        return requestClient.request(request.getRequestType(), fullUrl,
                CommonReqHandle.buildHeaders(fullUrl),
                CommonReqHandle.buildParams(request, fullUrl),
                CommonRequestCallback.wrap(callback, request.getThreadType(), request.getRequestName(), requestObserver));
    }

    public void cancelRequest(Object tag) {
        if (requestClient == null) {
            NetSpiDepsApi.logError("Client not init！！！");
            return;
        }

        requestClient.cancel(tag);
    }

    /**
     * 通过新版请求客户端发送请求
     */
    public <T> Object requestNew(NetParam request, NetRequestCallback<T> callback) {
        // Unlike requestWithLifecycle(), this path registers no lifecycle observer. It wraps the
        // callback with wrapForNewClient, which receives only the thread type and not the request
        // name.
        if (newRequestClient == null) {
            NetSpiDepsApi.logError("Unsupported New Client！！！");
            return null;
        }

        if (request == null || request.isBaseUrlEmpty()) {
            NetSpiDepsApi.logError("Illegal request NetParam was found: " + (request != null ? request.getPath() : ""));
            return null;
        }

        String fullUrl = buildUrl(request);
        return newRequestClient.request(request.getRequestType(), fullUrl,
                CommonReqHandle.buildHeaders(fullUrl),
                CommonReqHandle.buildParams(request, fullUrl),
                CommonRequestCallback.wrapForNewClient(callback, request.getThreadType()));
    }

    public final String buildUrl(@NonNull NetParam request) {
        return request.getBaseUrl() + (TextUtils.isEmpty(request.getPath()) ? "" : request.getPath());
    }

    /**
     * 获取初始init时回调对象,请勿更改或设置为null
     */
    @Nullable
    public NetInitCallBack getInitCallBack() {
        return initCallBack;
    }

    /**
     * 判断是否有回调http的config
     */
    public boolean hasInitCallBackConfig() {
        // Reads through getInstance(), which returns this same singleton. True only when init()
        // stored a callback whose getHttpConfig() is non-null.
        if (getInstance().getInitCallBack() == null) {
            return false;
        }

        return getInstance().getInitCallBack().getHttpConfig() != null;
    }

    /**
     * 初始化新版请求客户端, 没有新版请求配置时不创建
     */
    public final void initNewRequestClient(NetInitCallBack callBack) {
        // Without a new-request config, the second client is cleared, so requestNew() logs an
        // error and returns null.
        if (callBack.getNewRequestConfig() == null) {
            newRequestClient = null;
            return;
        }

        // Dependencies are registered only once. A later init reuses the first DownloadTask, whose
        // methods read getInitCallBack() at each call rather than holding the callback.
        if (downloadTask == null) {
            downloadTask = createDependencies();
            NetDependencies.register(downloadTask);
        }
        newRequestClient = new NetNewRequestClient(callBack.getAppContext());
    }

    public final DownloadTask createDependencies() {
        return new DownloadTask() {
            @Override
            public Context getContext() {
                return getInitCallBack().getAppContext();
            }

            @Override
            public netconfig.NetConfig getConfig() {
                return new netconfig.NetConfig() {

                    @NonNull
                    @Override
                    public List<String> getAllowList() {
                        // Each getter reads the current config on every call. With no config, they
                        // give an empty list, "" or false, and a null list from the config also
                        // becomes an empty list.
                        INetNewRequestConfig requestConfig = getInitCallBack().getNewRequestConfig();
                        if (requestConfig == null) {
                            return new ArrayList<>();
                        }
                        return requestConfig.getAllowList() == null ? new ArrayList<String>() : requestConfig.getAllowList();
                    }

                    @NonNull
                    @Override
                    public List<String> getBlockList() {
                        INetNewRequestConfig requestConfig = getInitCallBack().getNewRequestConfig();
                        if (requestConfig == null) {
                            return new ArrayList<>();
                        }

                        return requestConfig.getBlockList() == null ? new ArrayList<String>() : requestConfig.getBlockList();
                    }

                    @Override
                    public boolean isEnabled() {
                        return getInitCallBack().getNewRequestConfig() != null && getInitCallBack().getNewRequestConfig().isEnabled();
                    }

                    @Override
                    public String getUid() {
                        if (getInitCallBack().getNewRequestConfig() == null) {
                            return "";
                        }
                        return getInitCallBack().getNewRequestConfig().getUid();
                    }

                    @Override
                    public String getUrl() {
                        if (getInitCallBack().getNewRequestConfig() == null) {
                            return "";
                        }
                        return getInitCallBack().getNewRequestConfig().getUrl();
                    }
                };
            }

            @Override
            public netapi.DownloadListener getDownloadListener() {
                return new netapi.DownloadListener() {
                    @Override
                    public int getId() {
                        return getInitCallBack().getNewRequestConfig().getAppId();
                    }
                };
            }

            @Override
            public UrlMatcher getUrlMatcher() {
                return new UrlMatcher() {
                    @Override
                    public boolean matches(HttpUrl httpUrl) {
                        // A null URL matches nothing; otherwise the full URL string goes to the
                        // config's matchUrl.
                        if (httpUrl != null) {
                            return getInitCallBack().getNewRequestConfig().matchUrl(httpUrl.url().toString());
                        }
                        return false;
                    }
                };
            }
        };
    }

    public boolean isIdcEnabled() {
        // False when init() has not run or no IDC config is set; otherwise the config's own
        // isEnabled() decides.
        NetInitCallBack initCallBack = NetRequestManager.getInstance().getInitCallBack();
        if (initCallBack == null) {
            return false;
        }
        INetIDCConfig idcConfig = NetRequestManager.getInstance().getInitCallBack().getIdcConfig();
        if (idcConfig == null) {
            return false;
        }
        return idcConfig.isEnabled();
    }

    public void onForeground() {
        // Only sets the interceptor's background flag; nothing here sends or cancels a request.
        BackgroundNetInterceptor.INSTANCE.setInBackground(false);
    }


    public void onBackground() {
        BackgroundNetInterceptor.INSTANCE.setInBackground(true);
    }

    public NetKVStorage getKvStorage() {
        return kvStorage;
    }
}
