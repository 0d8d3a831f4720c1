/*
 * Contract of the permission service. Request pairs a request code with permission names and
 * guards its array by cloning. Listeners are added and removed under a request code, and
 * notifyGranted and notifyDenied take that same code with the request. One getter per permission
 * kind hands out an object that both checks and requests. The seven kind interfaces add no members
 * of their own, so each one shares the check, request and handle methods of PermissionContract.
 * Callers only see this contract, so every behaviour beyond the method shapes rests on the
 * implementation the host installs.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The permission service: the permission kinds, checks, requests and the per-request-code listeners. */
public interface PermissionService {

    /** A permission request: its request code and the system permission names. */
    class Request {
        private final int requestCode;
        private final String[] permissions;

        /**
         * Varargs: new Request(1, a, b) holds code 1 and names [a, b]. A null array becomes empty,
         * and the array is cloned so the caller cannot change the request afterwards.
         */
        public Request(int requestCode, String... permissions) {
            this.requestCode = requestCode;
            this.permissions = permissions == null ? new String[0] : permissions.clone();
        }

        public int getRequestCode() {
            return requestCode;
        }

        public String[] getPermissions() {
            // A new clone on each call, so callers cannot alter the request's names.
            return permissions.clone();
        }
    }

    /** Told whether a checked request is granted. */
    interface Callback {
        void onResult(Request request, boolean granted);
    }

    /** Told when a request is granted or denied. */
    interface Listener {
        void onGranted(Request request);

        void onDenied(Request request);
    }

    /** The permission kinds: each is checked and requested like any permission. */
    interface Location extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    interface PhoneInfo extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    interface SdCard extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    interface Notification extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    interface Bluetooth extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    interface Camera extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    interface Calendar extends PermissionContract.PermissionChecker, PermissionContract.PermissionHandler {
    }

    void setHelper(PermissionHelper helper);

    PermissionHelper getHelper();

    void notifyGranted(int requestCode, Request request);

    void notifyDenied(int requestCode, Request request);

    void addListener(int requestCode, Listener listener);

    void removeListener(int requestCode, Listener listener);

    void checkPermission(Request request, boolean isClick, Callback callback);

    boolean hasPermission(Request request, boolean isDenied);

    int requestPermissions(Request request, Listener listener);

    void openSettings(Context context, String permission);

    Location getLocationPermission();

    PhoneInfo getPhoneInfoPermission();

    SdCard getSdCardPermission();

    Notification getNotificationPermission();

    Bluetooth getBluetoothPermission();

    Camera getCameraPermission();

    Calendar getCalendarPermission();
}
