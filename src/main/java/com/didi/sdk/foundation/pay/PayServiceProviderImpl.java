/*
 * Builds payment parameters for an order and opens the payment screen over the current foreground
 * activity, turning the payment library's outcome into a ResultCallback call. setConfig stores
 * optional settings (wx app id, terminal, host key, theme) that createPayParams reads on every
 * call, so they must be set before performPay for those fields to be filled. Listeners go into a
 * static concurrent set that every instance of this class shares.
 */
package com.didi.sdk.foundation.pay;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityTracker;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.PayService;
import com.didi.sdk.business.api.TraceReporter;
import com.didi.sdk.business.api.UserService;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.kf.universal.open.UniversalPayAPI;
import com.kf.universal.open.callback.PayCallback;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@rz.ProvidesService(PayService.class)
public class PayServiceProviderImpl implements PayService {

    /**
     * Passed as the log tag when performPay reports a failure.
     */
    public static final String LOG_TAG = "PayService -> ";

    /**
     * Static, so all instances share one set; backed by a ConcurrentHashMap so add and remove can
     * run from any thread, and adding the same listener twice keeps a single entry.
     */
    public static final Set<Listener> listeners = Collections
            .newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());
    /**
     * Stays null until setConfig is called; while null, createPayParams leaves wxAppId,
     * tcTerminal, host and theme at the UniversalPayParams defaults.
     */
    public Config config;

    @Override
    public void setConfig(Config config) {
        this.config = config;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Always fills the order id, service type, access key id from AppInfo and the user ticket; the
     * other fields are copied only when a config is present.
     */
    public final UniversalPayParams createPayParams(String orderId, int serviceType) {
        final UniversalPayParams universalPayParams = new UniversalPayParams();
        universalPayParams.outTradeId = orderId;
        universalPayParams.source = serviceType;
        // parseInt throws NumberFormatException for a non-numeric or null id; because performPay
        // calls this inside its try, that surfaces as callback.onFail().
        universalPayParams.accessKeyId = Integer.parseInt(
                AppInfo.getInstance().getAccessKeyId()
        );
        universalPayParams.outToken = UserService.getInstance().getTicket();

        if (config != null) {
            universalPayParams.wxAppId = config.getWxAppId();
            universalPayParams.tcTerminal = config.getTerminal();
            // The config holds only a key; the actual host comes from HostProvider at each call.
            universalPayParams.host = HostProvider.getInstance()
                    .getHost(config.getHostKey());
            universalPayParams.theme = toTheme(config.getTheme());
        }

        return universalPayParams;
    }

    // Theme 1 stays 1, every other value maps to 2.
    @UniversalPayParams.Theme
    public final int toTheme(int theme) {
        // For example a config theme of 0 or 3 gives 2, and 1 gives 1.
        return theme != 1 ? 2 : 1;
    }

    @Override
    public void performPay(final String orderId, final int serviceType,
                          @Nullable final String traceId,
                          final ResultCallback callback) {
        // The payment screen is launched from this activity, so one must be available.
        final FragmentActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        // Without a usable activity nothing is launched and the caller is failed at once.
        if (ActivityUtils.isUnavailable(activity)) {
            if (callback != null) {
                callback.onFail();
            }

            return;
        }

        try {
            UniversalPayAPI.startPayActivity(
                    activity,
                    createPayParams(orderId, serviceType),
                    new PayCallback() {
                        @Override
                        public void onSuccess() {
                            // traceId may be null and is passed to the reporter unchanged; only
                            // success is reported.
                            TraceReporter.getInstance().reportSuccess(traceId);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // A user cancel reaches the caller as onFail, the same as any error,
                            // because ResultCallback has no separate cancel method.
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            // Catches failures from building the params and from starting the payment screen
            // alike.
            LogService.getLogger().error(LOG_TAG, "Failed to performPay. ", ex);
            if (callback != null) {
                callback.onFail();
            }
        }
    }
}
