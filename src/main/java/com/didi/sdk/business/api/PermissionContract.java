/*
 * Groups the permission types the permission service builds on: a Permission value, two callback
 * shapes that each report granted or denied, a checker that checks and requests with a result
 * listener, and a handler that returns a status code. Permission keeps its own copy of the name
 * array and gives out copies, so callers cannot change it from outside; only the never-ask-again
 * flag can change after construction.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/** The permission contract: what a permission is, how it is checked and requested, and who hears the answer. */
public final class PermissionContract {
    private PermissionContract() {
    }

    /**
     * One permission as the app asks for it: the system permission names, the text that tells the
     * driver why, whether it is handled before asking, and whether the driver chose never to be
     * asked again.
     */
    public static class Permission {
        private final String[] string;
        private final String desc;
        private final boolean preHandle;
        /**
         * Volatile so a write on one thread is seen by readers on others; false until
         * setNeverAskAgain is called.
         */
        private volatile boolean neverAskAgain;

        public Permission(String[] string, String desc, boolean preHandle) {
            // A null array becomes empty, and the array is cloned so later edits by the caller do
            // not reach this permission; a shallow clone is enough because String elements are
            // immutable.
            this.string = string == null ? new String[0] : string.clone();
            this.desc = desc;
            this.preHandle = preHandle;
        }

        /** The system permission names. */
        public String[] getString() {
            // A fresh clone on each call, so edits to the result never change this permission.
            return string.clone();
        }

        public String getDesc() {
            return desc;
        }

        public boolean shouldPreHandle() {
            return preHandle;
        }

        public boolean isNeverAskAgain() {
            return neverAskAgain;
        }

        public void setNeverAskAgain(boolean neverAskAgain) {
            this.neverAskAgain = neverAskAgain;
        }
    }

    /** Told whether a requested permission was granted. */
    public interface PermissionCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /** Told the result of a permission request. */
    public interface PermissionResultListener {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /** Checks a permission, and requests it for a listener. */
    public interface PermissionChecker {
        /**
         * needPreHandle is given per call and is separate from the permission's own preHandle
         * flag.
         */
        boolean checkPermission(FragmentActivity activity, Permission permission, boolean needPreHandle);

        void requestPermission(FragmentActivity activity, Permission permission, boolean needPreHandle,
                               PermissionResultListener callback);
    }

    /** Handles a request for a permission; 0 when it is already held, -1 otherwise. */
    public interface PermissionHandler {
        int handlePermissionRequest(FragmentActivity activity, Permission permission, PermissionCallback callback);
    }
}
