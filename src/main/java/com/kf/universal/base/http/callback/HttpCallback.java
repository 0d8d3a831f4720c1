/*
 * Turns an RpcService callback carrying a BaseResponse into a typed PayServiceCallback. An errno
 * of 0 counts as success, and the data is parsed from JSON into the requested class; any other
 * errno becomes an Error passed to onFail. requestTag only labels the log lines. With a null
 * callback the response is still logged, but nothing is delivered.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {
    public static final String TAG = "HttpCallback";
    public String requestTag = "";
    public final Class<T> clazz;
    public final PayServiceCallback<T> callback;
    public final Context context;

    public HttpCallback(Context context, Class<T> clazz,  PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            if (baseResponse.errno == 0) {
                // A null data field is treated as an empty JSON object, so parsing still runs and
                // its result decides success or failure.
                String data = "{}";
                if (baseResponse.data != null) {
                    data = baseResponse.data.toString();
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + data);
                if (callback != null) {
                    T bean = JsonUtil.objectFromJson(data, clazz);
                    if (bean != null) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                // Server errors keep their own errno and errmsg, while failures found locally use
                // -1 with the generic network-failure string.
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new com.kf.universal.base.http.model.Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            // Any exception in the try block ends in onFail with -1. This covers a null response,
            // a parse error, or an exception thrown by callback.onSuccess, so a callback can
            // receive both calls.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

}
