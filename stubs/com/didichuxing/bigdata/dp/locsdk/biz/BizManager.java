// Stand-in for the location SDK's business-state manager (com.didichuxing.bigdata.dp.locsdk.biz.BizManager):
// keeps the app's business state and tells listeners when it changes.
package com.didichuxing.bigdata.dp.locsdk.biz;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BizManager {
    private static final BizManager INSTANCE = new BizManager();

    private final List<BizStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile BizState state = BizState.IDLE;

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            DAppContextCache.Companion.setContext(context.getApplicationContext());
        }
    }

    public void addListener(BizStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    public void setBizState(BizState newState, String source, String msg) {
        if (newState == null || newState == state) {
            return;
        }
        state = newState;
        for (BizStateListener l : listeners) {
            l.onBizStateChanged(newState, source, msg);
        }
    }
}
