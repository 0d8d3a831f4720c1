// Stand-in for the outside common util library's device helper (com.didi.sdk.util.SystemUtil): app version,
// model, channel (the manifest meta-data "CHANNEL", or ""), device id (Settings.Secure.ANDROID_ID, or "") and
// screen size, read from the context given to init (or to the call).
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public final class SystemUtil {

    private static volatile Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getChannelId() {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device id; the IMEI itself can't be read by apps, so this is the Android id. */
    public static String getIMEI() {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        Context context = appContext;
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}
