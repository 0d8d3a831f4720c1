/*
 * Holds one request's settings as an immutable value made through Builder. A Builder starts from
 * defaults (the default base URL and request type, the main thread, auth and cache on, not a
 * background request). It collects parameters, dropping blank keys and empty values, and build()
 * freezes them. toBuilder() and clone() copy every field except tag into a new Builder, so a
 * variant request is made by editing that copy and building again. Only tag stays mutable after
 * construction, and getTag() hands it out as the tag for request observers.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数的实体类
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {
    public final String baseUrl;
    public final ThreadType threadType;
    public final boolean enableCache;
    public final boolean needAuth;
    public final boolean backgroundRequest;
    public final Map<String, Object> params;
    public final String path;
    public final NetRequestType requestType;

    @Nullable
    public final String requestName;

    /**
     * This is the only non-final field. toBuilder() and clone() do not copy it, so a clone starts
     * with a null tag.
     */
    public Object tag;

    public NetParam(Builder builder) {
        this.requestType = builder.requestType;
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        // The map is a read-only view of the builder's own map, not a copy. Puts through the same
        // Builder after build() (its params field is public) show up in this NetParam, so make a
        // fresh Builder for each variant.
        this.params = Collections.unmodifiableMap(builder.params);
        this.needAuth = builder.needAuth;
        this.enableCache = builder.enableCache;
        this.backgroundRequest = builder.backgroundRequest;
        this.threadType = builder.threadType;
        this.requestName = builder.requestName;
    }

    public boolean getBackgroundRequest() {
        return backgroundRequest;
    }

    public boolean getEnableCache() {
        return enableCache;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public boolean getNeedAuth() {
        return needAuth;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    @Nullable
    public String getRequestName() {
        return requestName;
    }

    @Override
    public NetParam clone() {
        // Goes through a Builder, so the copy gets its own params map but loses tag.
        return toBuilder().build();
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public boolean isBaseUrlEmpty() {
        return TextUtils.isEmpty(baseUrl);
    }

    public static class Builder {
        public final Map<String, Object> params = new HashMap<>();
        public String path;
        /**
         * Read once when the Builder is created, so the default base URL is whatever NetSpiDepsApi
         * returns at that moment.
         */
        public String baseUrl = NetSpiDepsApi.getDefaultBaseUrl();
        public NetRequestType requestType = NetRequestType.getDefault();
        public ThreadType threadType = ThreadType.MAIN;
        public String requestName;
        public boolean needAuth = true;
        public boolean enableCache = true;
        public boolean backgroundRequest = false;

        public Builder(NetParam param) {
            requestType = param.requestType;
            baseUrl = param.baseUrl;
            path = param.path;
            needAuth = param.needAuth;
            enableCache = param.enableCache;
            backgroundRequest = param.backgroundRequest;
            // Copies the entries into this builder's own map, so later edits here never reach the
            // source NetParam.
            this.params.putAll(param.params);
            threadType = param.threadType;
            requestName = param.requestName;
        }

        public Builder() {
        }

        public Builder setBackgroundRequest(boolean backgroundRequest) {
            this.backgroundRequest = backgroundRequest;
            return this;
        }

        public Builder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNeedAuth(boolean needAuth) {
            this.needAuth = needAuth;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder putAllParams(Map params) {
            // A null or empty map is ignored. Unlike addParam, entries are copied without
            // filtering, so null, empty or "null" values pass through, and a repeated key
            // overwrites the earlier value.
            if (params != null && !params.isEmpty()) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder addParam(String key, Object value) {
            // Drops the pair when the key is null or only whitespace, or when the value is null,
            // the empty string or the string "null". For example, addParam("city_id", "") leaves
            // params unchanged, while addParam("city_id", 0) stores 0. A duplicate key replaces
            // the old value.
            if (key != null && key.trim().length() > 0
                    && value != null && !"".equals(value) && !"null".equals(value)) {
                this.params.put(key, value);
            }
            return this;
        }

        /**
         * Same as {@link #addParam(String, Object)}.
         */
        public Builder putParam(String key, Object value) {
            return addParam(key, value);
        }

        /**
         * The API name is the path under the base URL.
         */
        public Builder setApiName(String apiName) {
            return setPath(apiName);
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }


        public NetParam build() {
            return new NetParam(this);
        }

        public Builder setRequestName(String requestName) {
            this.requestName = requestName;
            return this;
        }
    }
}
