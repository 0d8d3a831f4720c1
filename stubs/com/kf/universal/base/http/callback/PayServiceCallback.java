// Stand-in for the outside pay SDK (com.kf.universal.base.http.callback.PayServiceCallback): told the parsed result or the error of a pay request.
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

public interface PayServiceCallback<T> {

    void onSuccess(T result);

    void onFail(Error error);
}
