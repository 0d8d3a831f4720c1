/*
 * Implemented by the app: only getAppContext and isDebuggable must be written, since the three
 * config getters have default bodies returning null; getHttpConfig is typed as a plain Object.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

/**
 * What the app hands NetRequestManager.init: its context, whether it is a debug build, and the
 * optional configs (none by default).
 */
public interface NetInitCallBack {
    Context getAppContext();

    boolean isDebuggable();

    default INetNewRequestConfig getNewRequestConfig() {
        return null;
    }

    default Object getHttpConfig() {
        return null;
    }

    default INetIDCConfig getIdcConfig() {
        return null;
    }
}
