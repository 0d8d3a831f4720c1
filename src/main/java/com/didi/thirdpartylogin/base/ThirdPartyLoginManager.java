/*
 * Process-wide static registry for third-party login. It keeps the list of login providers, the
 * one-key login instance, and the listeners that receive log lines and tracking events. Providers
 * are added and removed by reference, looked up by name among the enabled ones, and pruned of
 * disabled ones. Tracking calls need a listener, a provider and an event name. They are then
 * delivered on a single background thread, so reports run one at a time in submission order.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    /**
     * Stays null until the first addLogin, so readers such as getLoginProviders may get null.
     */
    public static List<AbsThirdPartyLoginBase> loginProviders;

    public static ThirdPartyLoginLogListener logListener;

    public static ThirdPartyLoginTrackListener trackListener;

    public static AbsOneKeyLogin oneKeyLogin;

    // One thread for all track reports, in order; a thread per report was never shut down.
    private static final ExecutorService TRACK_EXECUTOR = Executors.newSingleThreadExecutor();

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener trackListener) {
        ThirdPartyLoginManager.trackListener = trackListener;
    }

    public static List<AbsThirdPartyLoginBase> getLoginProviders() {
        return loginProviders;
    }

    /**
     * Null providers are logged and dropped; the same provider added twice appears twice.
     */
    public static void addLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
        if (thirdPartyLogin == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (null == loginProviders) {
            loginProviders = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + thirdPartyLogin.getProviderName());
        loginProviders.add(thirdPartyLogin);
    }

    public static void removeLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
        if (null == loginProviders) {
            return;
        }
        // Removes only the first equal entry, so a provider added twice needs two calls.
        loginProviders.remove(thirdPartyLogin);

    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static void setOneKeyLogin(AbsOneKeyLogin oneKeyLogin) {
        ThirdPartyLoginManager.oneKeyLogin = oneKeyLogin;
    }

    public static boolean hasEnabledProvider() {
        if (null == loginProviders) {
            return false;
        }
        for (AbsThirdPartyLoginBase provider : loginProviders) {
            if (provider.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 找到 first enabled provider
     */
    public static AbsThirdPartyLoginBase findEnabledProvider(final String providerName) {
        // Scans in insertion order; if two enabled providers share a name, the earlier one wins,
        // and an empty name returns null.
        if (!TextUtils.isEmpty(providerName) && loginProviders != null) {
            for (AbsThirdPartyLoginBase provider : loginProviders) {
                if (providerName.equals(provider.getProviderName()) && provider.isEnabled()) {
                    return provider;
                }
            }
        }
        return null;
    }

    public static void setLogListener(ThirdPartyLoginLogListener logListener) {
        // Null is ignored, so once a log listener is set it cannot be cleared this way.
        if (logListener != null) {
            ThirdPartyLoginManager.logListener = logListener;
        }
    }

    public static void log(String msg) {
        if (logListener != null && !TextUtils.isEmpty(msg)) {
            logListener.onLog(msg);
        }
    }

    public static void removeDisabledProviders() {
        if (null == loginProviders || loginProviders.size() <= 0) {
            return;
        }
        List<AbsThirdPartyLoginBase> providers = new ArrayList<>();
        for (AbsThirdPartyLoginBase provider : getLoginProviders()) {
            if (provider.isEnabled()) {
                providers.add(provider);
            }
        }
        // Swaps in a new list rather than editing the old one, so a list obtained earlier from
        // getLoginProviders still holds the disabled providers.
        loginProviders = providers;
    }

    @Deprecated
    public static void reportLegacyTrack(AbsThirdPartyLoginBase provider, final String msg) {
    }

    /**
     * 上报三方登录相关打点数据
     */
    public static void reportTrack(final AbsThirdPartyLoginBase provider, String eventName, String eventType, Map<String, Object> map) {
        if (null == trackListener || null == provider || TextUtils.isEmpty(eventName)) {
            return;
        }
        // The listener is read again when the task runs, on the executor thread rather than the
        // caller's thread.
        TRACK_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                getTrackListener().onEvent(provider, eventName, eventType, map);
                getTrackListener().onTrack(provider, eventName, map);
            }
        });
    }

    @Deprecated
    public static void trackFailure(String msg, AbsThirdPartyLoginBase provider) {
        // Unlike reportTrack, this calls onError synchronously on the caller's thread.
        if (null == trackListener || null == provider || TextUtils.isEmpty(msg)) {
            return;
        }
        trackListener.onError(msg, provider);
    }
}
