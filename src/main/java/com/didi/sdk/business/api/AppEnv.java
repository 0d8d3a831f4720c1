/*
 * Reads app facts from the package manager through the context that BusinessContext holds, and
 * keeps two strings the host sets: the channel and the access key id. Every package-manager read
 * answers a neutral value (false, "", 0 or null) while no Application is set, so callers may ask
 * before init without a null check. The two strings never hold null, because the setters store ""
 * in place of null.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's environment as the package manager reports it for the Application set in
 * {@link BusinessContext}, plus the channel and access key the host sets. The other environment
 * facades of this package (AppEnvironment, DebugHelper, AppInfo, ...) read it from here.
 */
public final class AppEnv {

    private static final AppEnv INSTANCE = new AppEnv();

    /**
     * volatile so a value set on one thread is seen by readers on others; it starts as "" so the
     * getter never returns null.
     */
    private volatile String channel = "";
    private volatile String accessKeyId = "";

    private AppEnv() {
    }

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return BusinessContext.getInstance().getAppContext();
    }

    /** True when the app is built debuggable; false before the Application is set. */
    public boolean isDebuggable() {
        // The context is read once into a local, so the null check and the flag test use the same
        // object.
        final Context ctx = context();
        return ctx != null && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getPackageName() {
        final Context ctx = context();
        return ctx == null ? "" : ctx.getPackageName();
    }

    /** The application label, or "" before the Application is set. */
    public String getAppName() {
        final Context ctx = context();
        if (ctx == null) {
            return "";
        }
        final CharSequence label = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /**
     * Answers 0 both when no Application is set and when the package lookup fails, so 0 cannot
     * tell those cases apart.
     */
    public int getVersionCode() {
        final PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo() {
        final Context ctx = context();
        if (ctx == null) {
            return null;
        }
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId == null ? "" : accessKeyId;
    }
}
