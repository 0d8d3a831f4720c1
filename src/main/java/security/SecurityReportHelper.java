/*
 * Static wrapper around the SecurityWrapper SDK. init sets the SDK mode from the debug flag and
 * registers an ISecurityInfo that reads the uid, phone and ticket from AccountService whenever
 * they are asked for. Each report method sends one fixed event name together with an order id.
 * init should run before any reporting. It catches any exception thrown during setup and only logs
 * it, so a failed setup is never signaled to the caller.
 */
package security;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.LogService;
import com.didi.security.wireless.adapter.ISecurityInfo;
import com.didi.security.wireless.adapter.SecurityWrapper;

public class SecurityReportHelper {

    public static final String LOG_TAG = "SecurityReportHelper -> ";

    /**
     * Event names sent as the first argument of SecurityWrapper.reportEvent; each report method
     * below pairs one of them with the order id it receives.
     */
    public static final String EVENT_GRAB_ORDER = "event_grab_order";
    public static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    public static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    public static final String EVENT_START_CHARGE = "event_start_charge";
    public static final String EVENT_STOP_CHARGE = "event_stop_charge";
    public static final String EVENT_SPEED_ORDER = "event_speed_order";

    /**
     * The argument is handed straight to the SDK, and the SDK's string is returned unchanged.
     */
    public static String getSecurityInfo(String str) {
        return SecurityWrapper.getSecurityInfo(str);
    }

    public static void init(Application application, final boolean debug) {
        try {
            // A debug value of true selects COM mode and false selects UNCOM; the mode is set
            // before init is called.
            SecurityWrapper.setMode(application, debug ? SecurityWrapper.uMode.COM :
                    SecurityWrapper.uMode.UNCOM);

            // Each getter queries AccountService on every call, so the SDK sees the current
            // account values rather than a snapshot taken at init time.
            SecurityWrapper.init(application, new ISecurityInfo() {
                @Override
                public void onInit(int i) {
                }

                @Override
                public String getUid() {
                    return AccountService.getInstance().getUid();
                }

                @Override
                public String getPhone() {
                    return AccountService.getInstance().getPhone();
                }


                @Override
                public String getTicket() {
                    return AccountService.getInstance().getTicket();
                }
            });
        } catch (Exception e) {
            // An exception from setMode or init is logged and swallowed, and init returns
            // normally.
            LogService.getLogger().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    public static void reportGrabOrder(String orderId) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, orderId);
    }

    /**
     * Touch events go to onTouch rather than reportEvent and carry no event name.
     */
    public static void reportTouch(MotionEvent event) {
        SecurityWrapper.onTouch(event);
    }

    public static void reportRefuseOrder(String orderId) {
        SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, orderId);
    }

    public static void reportStartCharge(String orderId) {
        SecurityWrapper.reportEvent(EVENT_START_CHARGE, orderId);
    }

    public static void reportStopCharge(String orderId) {
        SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, orderId);
    }

    /**
     * Free-form parameters go to reportInfo rather than reportEvent, with no event name attached.
     */
    public static void reportInfo(String params) {
        SecurityWrapper.reportInfo(params);
    }

    public static void reportSpeedOrder(String orderId) {
        SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, orderId);
    }

    public static void reportGrabOrderJoin(String orderId) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, orderId);
    }

    /**
     * Delegates to SecurityWrapper.reset; nothing in this class calls init again afterward.
     */
    public static void resetSecurity() {
        SecurityWrapper.reset();
    }
}
