/*
 * Decides whether a permission is held by combining two checks: the manifest grant through
 * ContextCompat.checkSelfPermission and the AppOps mode through AppOpsManager. hasPermission
 * requires both. hasRecordAudioPermission adds a device and API-level short-circuit while
 * VoiceManager is recording, and on success clears the stored audio-denied flag. Only RECORD_AUDIO
 * has an AppOps mapping; for other permissions the mapping exception is caught and the AppOps step
 * reports allowed.
 */
package assistant.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.AppUtils;
import com.didi.map.sdk.assistant.business.VoiceManager;
import device.DeviceUtils;
import logging.DebugLogger;
import preferences.PermissionPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionChecker {

    public static final String TAG = "ninetythreeutebaefb";

    /**
     * A null context makes checkPackagePermission throw inside its try, so that check returns
     * false.
     */
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Through reflection with setAccessible, reads the integer op code from the AppOpsManager
     * field named by toAppOpsFieldName, then invokes checkOp(int, int, String). Any failure,
     * including an unmapped permission or a missing member, is logged and MODE_ALLOWED is
     * returned.
     */
    @TargetApi(19)
    public static int checkOpLegacy(AppOpsManager ops, String permission, String packageName) {
        int result = AppOpsManager.MODE_ALLOWED;
        try {
            Field field = AppOpsManager.class.getDeclaredField(toAppOpsFieldName(permission));
            field.setAccessible(true);
            final Integer code = (Integer) field.get(ops);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", new Class[] {
                    int.class, int.class, String.class});
            method.setAccessible(true);

            result = (int) method.invoke(ops, code, Binder.getCallingUid(), packageName);
        } catch (Exception e) {
            DebugLogger.getInstance()
                    .log(TAG, "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
        }
        return result;
    }

    @TargetApi(23)
    public static int checkOpModern(AppOpsManager ops, String permission, String packageName) {
        int result = AppOpsManager.MODE_ALLOWED;
        try {
            // Outside an incoming binder call, getCallingUid returns this process's own uid, so
            // the app's own op mode is checked.
            result = ops.checkOp(toAppOpsName(permission), Binder.getCallingUid(), packageName);
        } catch (Exception e) {
            DebugLogger.getInstance()
                    .log(TAG, "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());
        }
        return result;
    }

    @NonNull
    @TargetApi(19)
    public static String toAppOpsFieldName(String permission) {
        // Only RECORD_AUDIO maps; any other string leaves result null and throws, and a null
        // permission throws NullPointerException at the switch.
        String result = null;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                result = "OP_RECORD_AUDIO";
                break;
        }
        if (TextUtils.isEmpty(result)) {
            throw new IllegalArgumentException(
                    "Failed to convert permission to AppOps field name. " + permission);
        }
        return result;
    }

    @NonNull
    @TargetApi(23)
    public static String toAppOpsName(String permission) {
        // Same mapping rule as toAppOpsFieldName, but yields the op name string used by checkOp.
        String result = null;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                result = "android:record_audio";
                break;
        }
        if (TextUtils.isEmpty(result)) {
            throw new IllegalArgumentException(
                    "Failed to convert permission to AppOps string. " + permission);
        }
        return result;
    }

    public final boolean checkRuntimePermission(String permission) {
        // Looks up the AppOps service by its name; if none is returned, the check is skipped and
        // treated as passed.
        AppOpsManager ops = (AppOpsManager) com.peltelin.driver.util.SystemServiceUtils
                .getSystemService(context, "appops");
        if (ops == null) {
            DebugLogger.getInstance().log(TAG, "checkRuntimePermission canceled.");
            return true;
        }
        String pkgName = AppUtils.getPackageName(context);
        // Any mode other than MODE_ALLOWED, such as ignored, errored or default, counts as denied.
        return checkOpModern(ops, permission, pkgName) == AppOpsManager.MODE_ALLOWED;
    }

    public boolean hasPermission(String permission) {
        // The manifest check runs first, and && skips the AppOps lookup when it fails.
        return checkPackagePermission(permission) && checkRuntimePermission(permission);
    }

    public boolean hasRecordAudioPermission() {
        // On OPPO and vivo below API 26 the check is skipped while recording
        if ((DeviceUtils.getBrand().equals("oppo") || DeviceUtils
                .getBrand().equals("vivo")) && Build.VERSION.SDK_INT < 26 && VoiceManager
                .getInstance().isRecording()) {
            // Returns false without running either check and without touching the stored flag; the
            // brand comparison is exact and case-sensitive.
            return false;
        }
        boolean hasPerm = hasPermission(Manifest.permission.RECORD_AUDIO);
        // Only a grant updates the preference; a denial leaves the stored flag unchanged.
        if (hasPerm && context != null) {
            PermissionPreferences.getInstance(context)
                    .setAudioPermissionDenied(false);
        }
        return hasPerm;
    }

    public final boolean checkPackagePermission(String permission) {
        boolean result = false;
        try {
            // Any exception, including one from a null context, is logged and treated as not
            // granted.
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        } catch (Exception e) {
            DebugLogger.getInstance().log(TAG, "Failed to check pkgPermis. " + e.getMessage());
        }
        return result;
    }

}
