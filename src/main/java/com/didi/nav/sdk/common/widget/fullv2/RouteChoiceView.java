/*
 * Declares the contract for a view that offers a choice between an old and a new route. Callers
 * pass route details through setRouteInfo and open the choice with showRouteChoice, whose
 * RouteChoiceListener receives a boolean result. Click listeners for each route and for confirm
 * and cancel are attached through the setter methods.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.view.View;

import com.didi.nav.sdk.common.widget.full.BaseRouteChoiceView;
import com.didi.navi.outer.navigation.DynamicRouteListener;

public interface RouteChoiceView extends BaseRouteChoiceView {

    /**
     * Evaluates to 13000. As an interface field it is implicitly public static final.
     */
    long TIMEOUT_MS = 13 * 1000;
    String VOICE_CONFIRM = "voice_confirm";
    String VOICE_CANCEL = "voice_cancel";

    String OTHER_TYPE = "other";
    String CONFIRM_TYPE = "confirm";
    String AUTO_TYPE = "auto";
    String CANCEL_TYPE = "cancel";

    /**
     * The timeOut argument is its own parameter; nothing in this interface links it to TIMEOUT_MS.
     */
    void showRouteChoice(int count, RouteChoiceListener routeChoiceListener,
                         boolean startCountdown, boolean mute, long timeOut);

    long getOldRouteId();

    long getNewRouteId();

    void setRouteInfo(long routeId, String reason, int oldDuration, int newDuration,
                      int decreaseTime, DynamicRouteListener.TextParam expect,
                      boolean navigation, boolean fromVoice, int count);

    void setClickNewRouteClickListener(View.OnClickListener listener);

    void setClickOldRouteClickListener(View.OnClickListener listener);

    void setSureClickListener(View.OnClickListener clickListener);

    void setCancelClickListener(View.OnClickListener clickListener);

    void dismissRouteTip();

    boolean isRouteShowing();

    void setRouteTipState(boolean navigation, int count);

    void setHighLightByRouteId(String routeId);

    /**
     * Callback handed to showRouteChoice; onResult reports a single boolean outcome.
     */
    interface RouteChoiceListener {
        void onResult(boolean result);
    }
}
