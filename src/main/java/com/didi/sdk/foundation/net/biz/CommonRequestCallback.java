/*
 * A wrapper is made per request by wrap or wrapForNewClient and handed to
 * NetRequestClient.request, which calls onSuccess or onFailure, usually from OkHttp's thread.
 * onSuccess parses on that thread before any hand-off, so only the finished object crosses to the
 * main thread, and a parse error becomes onFailure. Both paths end in deliver, which checks and
 * detaches the observer just before the callback runs.
 */
package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetSpiDepsApi;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the raw answer of a client into the caller's callback: reads the body as the callback's
 * type argument (a bean through Gson, String or byte[]) and delivers it on the thread the request
 * asked for (MAIN: the main looper; WORKER: the network thread). Nothing is delivered to a null
 * callback or after the request's lifecycle has ended.
 */
public final class CommonRequestCallback<T> {
    /** errno of an answer that never came (no connection, timeout, unreadable body). */
    public static final int ERRNO_NET = -1;

    /**
     * One Gson serves all instances; Gson keeps no per-call state, so threads can share it.
     */
    private static final Gson GSON = new Gson();

    private final NetRequestCallback<T> callback;
    private final ThreadType threadType;
    private final String requestName;
    private final NetRequestObserver observer;

    private CommonRequestCallback(NetRequestCallback<T> callback, ThreadType threadType, String requestName,
                                  NetRequestObserver observer) {
        this.callback = callback;
        this.threadType = threadType;
        this.requestName = requestName;
        this.observer = observer;
    }

    public static <T> CommonRequestCallback<T> wrap(NetRequestCallback<T> callback, ThreadType threadType,
                                                    String requestName, NetRequestObserver observer) {
        return new CommonRequestCallback<>(callback, threadType, requestName, observer);
    }

    /**
     * With no request name, failure logs show the url; with no observer, nothing stops delivery.
     */
    public static <T> CommonRequestCallback<T> wrapForNewClient(NetRequestCallback<T> callback, ThreadType threadType) {
        return new CommonRequestCallback<>(callback, threadType, null, null);
    }

    /** A 2xx answer with its body. */
    @SuppressWarnings("unchecked")
    public void onSuccess(final String url, byte[] body) {
        // With no callback, the body is not parsed and nothing runs.
        if (callback == null) {
            return;
        }
        final T response;
        try {
            Type type = responseType(callback.getClass());
            if (type == byte[].class) {
                response = (T) body;
            } else if (type == String.class) {
                response = (T) new String(body, StandardCharsets.UTF_8);
            } else {
                // Any other type, such as a bean or a List<Foo> given as a ParameterizedType, is
                // read by Gson from the UTF-8 text.
                response = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            }
        } catch (RuntimeException e) {
            onFailure(url, ERRNO_NET, "unreadable answer: " + e.getMessage());
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onReceiveResponse(url, response);
            }
        });
    }

    /** No answer, an HTTP error (errno = status code) or an unreadable body. */
    public void onFailure(final String url, int errno, String errmsg) {
        // Logged before the null check, so failures are logged even for requests with no callback.
        NetSpiDepsApi.logError((requestName != null ? requestName : url) + ": " + errno + " " + errmsg);
        if (callback == null) {
            return;
        }
        final BaseNetResponse response = new BaseNetResponse(errno, errmsg);
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onReceiveError(url, response);
            }
        });
    }

    private void deliver(final Runnable delivery) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    // Checked when the delivery actually runs, so a lifecycle destroyed while the
                    // post waited still drops the answer.
                    if (observer.isDestroyed()) {
                        return;
                    }
                    observer.detach();
                }
                delivery.run();
            }
        };
        // WORKER runs on whichever thread called onSuccess or onFailure; any other value, null
        // included, posts to the main looper.
        if (threadType == ThreadType.WORKER) {
            guarded.run();
        } else {
            new Handler(Looper.getMainLooper()).post(guarded);
        }
    }

    /**
     * The type argument that the callback's class gives NetRequestCallback, followed through
     * generic superclasses; BaseNetResponse if none.
     */
    static Type responseType(Class<?> cls) {
        // Example: with class A<X> implements NetRequestCallback<X> and class B extends A<Foo>, no
        // interface matches at B, and B's superclass A<Foo> binds X to Foo. At A the interface's
        // argument X resolves through that map to Foo, which is returned.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Only interfaces that a class in the chain implements directly are looked at, so a
            // type argument given on a sub-interface of NetRequestCallback is not found.
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // Loops because a variable can be bound to another variable. Example: with
                    // C<Y> extends A<Y> and D extends C<Foo>, D binds Y to Foo and C binds X to Y,
                    // so X resolves to Y and then to Foo.
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    // A variable still unbound, as in a raw subclass, is skipped and the walk goes
                    // on, ending at BaseNetResponse.
                    if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType) {
                        return arg;
                    }
                }
            }
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    bound.put(vars[i], args[i]);
                }
            }
        }
        return BaseNetResponse.class;
    }
}
