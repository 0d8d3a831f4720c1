/*
 * Holds broadcast-order constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.didi.sdk.business.broadorder;

public final class BroadOrderConstants {
    /** Asks the home screen to load its orders again. */
    public static final String REFRESH_ORDER_ACTION = "action_refresh_order";

    private BroadOrderConstants() {
    }
}
