/*
 * Works with CommonRequestCallback, which asks isDestroyed and calls detach before each delivery.
 * A destroy event sets the flag, stops observing and, when the provider gives a tag, cancels that
 * request through NetRequestManager. After detach, later lifecycle events no longer reach it.
 */
package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * Ties a request to a lifecycle: once it is destroyed the answer is no longer delivered, and a
 * request with a tag is cancelled.
 */
public final class NetRequestObserver implements LifecycleEventObserver {

    public interface RequestTagProvider {
        Object getTag();
    }

    private final Lifecycle lifecycle;
    private final RequestTagProvider tagProvider;
    /**
     * Volatile since it is set on the main thread and read by deliver, which for WORKER runs on
     * OkHttp's threads.
     */
    private volatile boolean destroyed;

    public NetRequestObserver(Lifecycle lifecycle, RequestTagProvider tagProvider) {
        this.lifecycle = lifecycle;
        this.tagProvider = tagProvider;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // Set before cancelling, so an answer already posted to the main thread is dropped too, as
        // is a call that finishes anyway.
        destroyed = true;
        lifecycle.removeObserver(this);
        // The tag is asked for only at destroy time; a null provider or a null tag cancels
        // nothing.
        Object tag = tagProvider == null ? null : tagProvider.getTag();
        if (tag != null) {
            NetRequestManager.getInstance().cancelRequest(tag);
        }
    }

    /**
     * Called once the answer was handed on: the lifecycle need not be watched any longer. A
     * lifecycle takes observers off on the main thread only.
     */
    void detach() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.removeObserver(this);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    lifecycle.removeObserver(NetRequestObserver.this);
                }
            });
        }
    }
}
