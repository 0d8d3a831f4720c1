/*
 * Declares the security reporting contract: init takes a SecurityInitConfig, getTouchReporter
 * hands out a BehaviorReporter for touch events and info strings, and six methods each report one
 * kind of order or charging action by its order id.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

/** The security-report service: order and behaviour events for the security SDK. */
public interface ISecurityReportService {

    /** Reports touch and behaviour info. */
    interface BehaviorReporter {
        void reportTouch(MotionEvent event);

        void reportInfo(String params);

        void reset();
    }

    void init(SecurityInitConfig param);

    String getSecurityInfo(String str);

    BehaviorReporter getTouchReporter();

    void reportRefuseOrder(String orderId);

    void reportGrabOrder(String orderId);

    void reportGrabOrderJoin(String orderId);

    void reportSpeedOrder(String orderId);

    void reportStartCharge(String orderId);

    void reportStopCharge(String orderId);
}
