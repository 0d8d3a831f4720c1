// Stand-in for the location SDK's thread dispatcher (com.didichuxing.bigdata.dp.locsdk.impl.v3): posts work to
// the main thread or to one background work thread.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadDispatcher {
    private static volatile Dispatcher mainThread;
    private static volatile Dispatcher workThread;

    private ThreadDispatcher() {
    }

    public static Dispatcher getMainThread() {
        if (mainThread == null) {
            synchronized (ThreadDispatcher.class) {
                if (mainThread == null) {
                    mainThread = new Dispatcher(Looper.getMainLooper());
                }
            }
        }
        return mainThread;
    }

    public static Dispatcher getWorkThread() {
        if (workThread == null) {
            synchronized (ThreadDispatcher.class) {
                if (workThread == null) {
                    HandlerThread thread = new HandlerThread("locsdk-work");
                    thread.start();
                    workThread = new Dispatcher(thread.getLooper());
                }
            }
        }
        return workThread;
    }

    public static class Dispatcher {
        private final Handler handler;

        Dispatcher(Looper looper) {
            this.handler = new Handler(looper);
        }

        public boolean post(Runnable r) {
            return handler.post(r);
        }

        public boolean postDelayed(Runnable r, long delayMs) {
            return handler.postDelayed(r, delayMs);
        }

        public boolean isInThread() {
            return Looper.myLooper() == handler.getLooper();
        }

        public boolean isAlive() {
            return handler.getLooper().getThread().isAlive();
        }
    }
}
