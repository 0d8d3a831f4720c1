/*
 * Immutable carrier of log settings: the nested Builder collects the application, debug flag,
 * upload url, phone, uid and crash message provider, and build copies them into final fields.
 * Later changes to the builder do not reach a config that is already built. Anything not set stays
 * at its default: false for debug and null for the rest. Listener and CrashMessageProvider are
 * callback types for the code that consumes this config.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/** The host's log configuration, built with {@link Builder} and handed to LogService.init. */
public final class LogConfig {

    /** Receives every line the host logger writes. */
    public interface Listener {
        /**
         * priority carries the android.util.Log level the line was written at, such as Log.INFO or
         * Log.ERROR.
         */
        void onLog(int priority, String tag, String msg);
    }

    /** Builds the message written for a crash. */
    public interface CrashMessageProvider {
        String createCrashMessage(Throwable throwable);
    }

    private final Application application;
    private final boolean debug;
    private final String uploadUrl;
    private final String phone;
    private final String uid;
    private final CrashMessageProvider crashMessageProvider;

    private LogConfig(Builder b) {
        application = b.application;
        debug = b.debug;
        uploadUrl = b.uploadUrl;
        phone = b.phone;
        uid = b.uid;
        crashMessageProvider = b.crashMessageProvider;
    }

    public Context getContext() {
        // Returns the Application typed as a Context; null when the builder never got one.
        return application;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    public static final class Builder {
        private Application application;
        private boolean debug;
        private String uploadUrl;
        private String phone;
        private String uid;
        private CrashMessageProvider crashMessageProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setCrashMessageProvider(CrashMessageProvider provider) {
            this.crashMessageProvider = provider;
            return this;
        }

        public LogConfig build() {
            // Each call makes a new config from the builder's current values, so one builder can
            // produce several configs.
            return new LogConfig(this);
        }
    }
}
