/*
 * With two abstract methods it can't be a lambda, so an implementation is a class whose type
 * argument CommonRequestCallback reads; that wrapper calls at most one of the two methods per
 * request.
 */
package com.didi.sdk.foundation.net;

/**
 * Answer of a request sent through {@link NetRequestManager}. The body is read as the type
 * argument T of the implementing class (a BaseNetResponse bean, String or byte[]); an answer with
 * a non-zero errno still comes to onReceiveResponse. onReceiveError gets transport errors, HTTP
 * errors and bodies that can't be read; the first argument is the request's URL.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String url, T response);

    void onReceiveError(String url, BaseNetResponse response);
}
