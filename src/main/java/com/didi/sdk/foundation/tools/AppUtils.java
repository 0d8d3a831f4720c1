/*
 * Static helpers shared across the app: size and number formatting, hex and AES-CBC decryption,
 * checks on processes, storage, network and settings, system settings screens, dialogs and APK
 * installation. Most methods take their context from AppInfoKt.getAppContext2() rather than a
 * parameter, so they work only once that context is available. Several helpers chain: decryptHex
 * feeds hexStringToBytes into decryptAes, getDcimSizeText sums getDirectorySize and getFileSize
 * before formatFileSize, and installApk may call checkInstallPermission to open the
 * unknown-sources screen. Most failures are caught and printed, and the caller gets null, false,
 * zero or an empty string instead of an exception. The number typeface is cached in a static field
 * after its first load.
 */
package com.didi.sdk.foundation.tools;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LogServiceProvider;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.util.SystemApiProxy;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import device.DeviceInfo;

/**
 * Final and made only of static members, so every helper is called on the class itself.
 */
public final class AppUtils {

    /**
     * double 比较精度
     */
    public static final double EPSILON = 0.0000001; // 1E-7

    public static final float DEFAULT_SCALE = 0.5f;
    /**
     * aes 解密向量
     */
    public static final String AES_IV = "0102030405060708";
    /**
     * number font path
     */
    public static final String NUMBER_FONT_PATH = "fonts/BarlowSemiCondensed-Medium.ttf";
    /**
     * Sdk 最小剩余空间 20 M
     */
    public static final int MIN_FREE_SPACE_MB = 20;
    /**
     * bytes of one kb
     */
    public static final int BYTES_PER_KB = 1024;
    /**
     * 180 degree
     */
    public static final int HALF_CIRCLE_DEGREES = 180;

    public static final int DEFAULT_MODE = 2;

    public static final int BUFFER_SIZE = 128;
    /**
     * Prefix for the log lines written by getFileSize and isMainProcess.
     */
    public static final String TAG = "AppUtils";
    /**
     * half of the earth circumference in meters (mercator)
     */
    public static final double HALF_EARTH_CIRCUMFERENCE_M = 20037508.34; // 地球周长的一半
    /**
     * the base number of hexadecimal system
     */
    public static final int HEX_RADIX = 16;

    /**
     * getDiskFreeSpace multiplies gigabyte readings by this, not by 1024, to express them in
     * megabytes.
     */
    public static final int THOUSAND = 1000;

    /**
     * android5.0 lollipop api level
     */
    public static final int LOLLIPOP_API_LEVEL = 21;

    /**
     * 缓存的数字字体
     */
    public static Typeface numberTypeface;

    public static int sFlags;

    public static int sStatus;

    /**
     * Delegates to openUnknownSourcesSettings, which returns at once when this app may already
     * install packages and otherwise opens the per-app unknown-sources screen.
     */
    public static void checkInstallPermission(Context context) {
        openUnknownSourcesSettings(context);
    }

    /**
     * 显示一个提示
     * @param message 将要显示的消息
     */
    public static void showDialogMessage(Context context, String message) {
        // The text is passed as the dialog title and the message is null, so it appears as the
        // title with no body text.
        showDialog(context, message, null);
    }

    /**
     * Walks every interface and address in enumeration order and returns the first one that is
     * neither loopback nor link-local, so the result depends on that order and may be an IPv6
     * address. Returns null when nothing qualifies or the enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return SystemApiProxy.getHostAddress(inetAddress);
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Uses EPSILON (1E-7) as an absolute tolerance: 0.1 + 0.2 and 0.3 differ by about 5.6E-17 and
     * compare equal, while 1.0 and 1.000001 do not.
     */
    public static boolean isDoubleEqual(double d1, double d2) {
        return Math.abs(d1 - d2) < EPSILON;
    }

    /**
     * 在当前页面显示一个提示对话框
     */
    public static void showMessage(String msg) {
        // Shows the dialog on whatever activity AppInfoKt reports as current.
        showDialogMessage(AppInfoKt.getCurrentActivity(), msg);
    }

    public static String getFileNameFromPath(String path) {
        // Keeps everything after the last slash: "a/b/c.apk" gives "c.apk", a path without a slash
        // comes back whole because lastIndexOf returns -1, and a trailing slash gives an empty
        // string.
        return path.substring(path.lastIndexOf("/")+1);
    }

    /**
     * Picks the largest binary unit that keeps the value under 1024 and prints two decimals: 500
     * gives "500.00B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long size) {
        NumberFormat format = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < BYTES_PER_KB) {
            return format.format((double) size) + "B";
        } else if (size < BYTES_PER_KB * BYTES_PER_KB) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB) {
            double mb = size / (1024.0 * 1024.0);
            return format.format(mb) + "MB";
        } else {
            double gb = size / (1024.0 * 1024.0 * 1024.0);
            return format.format(gb) + "GB";
        }
    }


    /**
     * Builds a folder named upgrade under the app cache directory, creates it if missing, and
     * returns its path ending in a separator.
     */
    public static String getUpgradeDir() {
        String upgradeDir = AppInfoKt.getAppContext2().getCacheDir().getAbsolutePath() + File.separator + "upgrade";
        return ensureDirectory(upgradeDir);
    }

    /**
     * Returns the byte count from available() on a freshly opened stream, and 0 when the file is
     * null, missing or cannot be opened; the stream is always closed in the finally block.
     */
    public static long getFileSize(File file){
        long size = 0;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            AppInfoKt.logMessage(TAG+"获取文件大小 文件不存在!");
        }
        return size;
    }

    /**
     * aes 解密
     * @param encryptionResult 密文
     * @param seed 密钥
     * @return 解密后的字符串
     */
    public static String decryptAes(byte[] encryptionResult, String seed) {
        // Stays null when any step throws, for example a seed whose bytes are not 16, 24 or 32
        // long, a wrong key that fails the padding check, or ciphertext whose length is not a
        // multiple of 16 bytes.
        String decryptedString = null;

        try{
            // The vector is the bytes of AES_IV, 16 characters giving the 16 bytes CBC needs, and
            // is the same for every call.
            IvParameterSpec mIv = new IvParameterSpec(AES_IV.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(seed.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, mIv);

            byte[] original = cipher.doFinal(encryptionResult);
            if (original != null) {
                // The plaintext bytes are turned into text with the platform default charset.
                decryptedString = new String(original);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedString;
    }

    /**
     *
     * @param processNames 以逗号分隔的进程名
     * @return 是否存在给定进程
     */
    public static boolean isProcessRunning(String processNames) {
        // Returns true when any comma-separated name equals, ignoring case, the name of a running
        // process visible to this app.
        if (TextUtil.isEmpty(processNames)) {
            return false;
        }
        // Names are not trimmed, so in "a, b" the second entry is " b" and matches nothing.
        String[] processArr = processNames.split(",");
        ActivityManager am = (ActivityManager)SystemApiProxy.getSystemService(AppInfoKt.getAppContext2(), android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();

        // If the process list is null, the loop throws a NullPointerException that is caught here,
        // and the method returns false.
        try {
            for (int i = 0; i < processArr.length; ++i) {
                for (ActivityManager.RunningAppProcessInfo info : processList) {
                    if (processArr[i].equalsIgnoreCase(info.processName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断一个字符串是否全由同一字母或者数字组成
     * @param pwd 密码
     * @return 是否含有同样字符
     */
    public static boolean isAllSameChar(String pwd) {
        if (TextUtils.isEmpty(pwd)){
            return false;
        }
        // For a string of length n the pattern needs one character followed by n-1 copies of
        // itself, which can only be the whole string: "aaaa" builds (.)\1{3} and matches, while
        // "aab" needs three equal characters and does not.
        Pattern pattern = Pattern.compile("^.*(.)\\1{" + (pwd.length() - 1) + "}.*$");
        Matcher matcher = pattern.matcher(pwd);
        return matcher.matches();
    }

    /**
     * 当前进程是不是主进程
     * @param context android 上下文
     */
    public static boolean isMainProcess(Context context) {
        // Compares the name returned by DeviceInfo.getProcessName with the name this process
        // reports for itself.
        String appProcessName = DeviceInfo.getProcessName(context);
        String currentProcessName = getCurrentProcessName(context);

        LogServiceProvider.get().info(TAG + "processName " + currentProcessName);

        //有时候会得不到processName，需要额外判断，当processName为空时返回true
        return TextUtils.equals(appProcessName, currentProcessName) || TextUtils.isEmpty(currentProcessName);
    }

    public static String urlEncode(String param) {
        if (TextUtil.isEmpty(param)) {
            return "";
        }
        // The one-argument encode uses the platform default charset and turns spaces into "+", so
        // "a b" becomes "a+b".
        return URLEncoder.encode(param);
    }

    /**
     * Returns null when external storage is unavailable or the walk throws; otherwise the total
     * size of the DCIM folder, summed recursively and formatted by formatFileSize.
     */
    public static String getDcimSizeText() {
        String str = null;
        if (!isExternalStorageAvailable()) {
            return null;
        }
        try {
            File directory = new File(Environment.getExternalStorageDirectory() + "/DCIM");
            long size = getDirectorySize(directory);

            str = formatFileSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static double calcMetersPerPixel(float zoom, double width, double lat) {
        double res = 0.0;
        // Divides width times zoom by the metres in one degree of longitude at latitude lat, that
        // is half the circumference times cos(lat) over 180; near the poles the cosine approaches
        // zero and the result grows without bound.
        double dblLatCos = width * zoom / (HALF_EARTH_CIRCUMFERENCE_M * (Math.cos(lat * Math.PI / HALF_CIRCLE_DEGREES)) / HALF_CIRCLE_DEGREES);
        try {
            // Rounds to four decimals by formatting and parsing back; if the formatted text cannot
            // be parsed, for example under a locale that writes a decimal comma, the unrounded
            // value is returned.
            res = Double.valueOf(new DecimalFormat("#.0000").format(dblLatCos));
        } catch (Exception e) {
            e.printStackTrace();
            res = dblLatCos;
        }
        return res;
    }


    public static final Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(AppInfoKt.getAppContext2(), id);
    }

    /**
     * Each pair of hex digits becomes one byte: "0a1F" gives {0x0A, 0x1F}. An odd trailing digit
     * is dropped, a non-hex digit throws NumberFormatException, and an empty string gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString.length() < 1) {
            return null;
        }

        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; ++i) {
            int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), HEX_RADIX);
            int low = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), HEX_RADIX);
            // "ff" gives 15 * 16 + 15 = 255, which the byte cast stores as -1.
            result[i] = (byte) (high * HEX_RADIX + low);
        }

        return result;
    }

    /**
     * Shows a titled dialog with a single "我知道了" button that dismisses it on click; title or
     * message may be null.
     */
    public static void showDialog(Context context, String title, String msg) {
        AppInfoKt.showDialogInfo(
                context,
                new DialogServiceProvider.DialogInfo.Builder()
                        .setTitle(title)
                        .setMessage(msg)
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setText("我知道了")
                                .setDismissOnClick(true)
                                .setStyle(2)
                                .build())
                        .build()
        );
    }


    /**
     * 根据 start 和 end 返回 SpanableString
     * @param targetString 目标文案
     * @param start 需要变色的开始位置
     * @param end 需要变色的结束位置
     * @param color 前景色
     * @param textSize 需要变色文字的大小
     * @param isBold 是否加粗
     * @return SpannableString
     */
    public static SpannableString buildSpannableString(String targetString, int start, int end,
                                                       @ColorInt int color, float textSize, boolean isBold) {
        SpannableString stringColored = new SpannableString(targetString);
        // Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
        // unstyled; start and end must lie within the string or setSpan throws.
        stringColored.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            // The size is in dp because the second argument is true, and the cast truncates, so
            // 14.7 becomes 14; zero or negative sizes add no size span.
            stringColored.setSpan(new AbsoluteSizeSpan((int)textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isBold) {
            stringColored.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringColored;
    }

    public static SpannableString buildColoredSpannable(String targetString, int start, int end, @ColorInt int color) {
        // Passes size 0 and no bold, so only the colour span is applied.
        return buildSpannableString(targetString, start, end, color, 0.0f, false);
    }

    public static boolean canDrawOverlays() {
        return Settings.canDrawOverlays(AppInfoKt.getAppContext2());
    }

    /**
     * Recursively adds up the sizes of all files below the directory; listFiles returns null for a
     * non-directory or an unreadable one, which counts as 0.
     */
    public static long getDirectorySize(File directory) throws Exception{
        long size = 0;
        File[] flist = directory.listFiles();
        if (flist != null && flist.length > 0) {
            for (File f : flist) {
                if (f != null && f.exists()) {
                    if (f.isDirectory()) {
                        size += getDirectorySize(f);
                    } else {
                        size += getFileSize(f);
                    }
                }
            }
        }
        return size;
    }

    /**
     * 打开设备自动获取时间功能
     */
    public static void enableAutoTime() {
        // The two settings are written in separate try blocks, so a rejected write of automatic
        // time still lets automatic time zone be attempted.
        Context context = AppInfoKt.getAppContext2();
        try {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.AUTO_TIME, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.AUTO_TIME_ZONE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when this app may already install packages; otherwise it opens the system
     * screen for this package's unknown-sources permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownSourcesSettings(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isAllow = pm.canRequestPackageInstalls();
        if (isAllow) {
            return;
        }
        Uri packageUri = Uri.parse("package:" + AppInfoKt.getPackageName2());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // NEW_TASK is required when the context is not an activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start the settings screen is ignored and the method simply returns.
        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static boolean isLocationEnabled() {
        // A missing setting reads as LOCATION_MODE_OFF, so any mode other than off counts as
        // enabled.
        int locationMode = Settings.Secure.getInt(AppInfoKt.getAppContext2().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Wi-Fi and mobile both fall through to getLocalIpAddress; any other network type gives null,
     * and a null argument throws.
     */
    public static String getIpByNetworkType(NetworkInfo active) {
        if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            return getLocalIpAddress();
        } else if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getLocalIpAddress();
        }
        return null;
    }

    /**
     * 检查并确保目录存在
     * @param dir 将要检查的目录
     * @return 以分隔符结尾的目录绝对路径
     */
    public static String ensureDirectory(@NonNull String dir) {
        // The result of mkdirs is not checked, so the returned path can name a folder that does
        // not exist; it always ends with a separator, for example ".../cache/upgrade/".
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile.getAbsolutePath() + File.separator;
    }

    public static String getAppName(int pID) {
        return AppInfoKt.getAppContext2().getResources().getString(R.string.app_name);
    }

    /**
     * 从 raw 资源解码位图
     * @param resId raw 资源 id
     * @return 解码得到的位图，失败时返回 null
     */
    public static Bitmap decodeRawResource(int resId) {
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            is = AppInfoKt.getAppContext2().getResources().openRawResource(resId);
            // Any decoding error returns null, and the finally block still closes the raw stream
            // after either return.
            return BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取当前进程名称
     *
     * @param context android 上下文
     * @return 获取到的进程名称
     */
    public static String getCurrentProcessName(Context context){
        // Tries three sources in order and uses the first that gives a non-empty name:
        // Application.getProcessName on API 28 and up, the ActivityThread.currentProcessName
        // method through reflection before that, then the running process list.
        String processName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName");
                processName = (String) declaredMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                processName = null;
            }
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // 通过运行中的进程列表按 pid 查找
        try {
            // Matches this process's pid against the running process list; returns null when no
            // entry matches or the lookup throws.
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) SystemApiProxy.getSystemService(context, Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 判断密码是否是弱密码
     *
     * @param pwd 密码
     * @return 不是弱密码时返回 true
     */
    public static boolean isNotWeakPassword(String pwd) {
        // Rejects only these two exact strings; null and any other text count as not weak.
        return (!"123456".equals(pwd) && !"654321".equals(pwd));
    }

    /**
     * 获取数字字体
     * @return 数字字体
     */
    public static Typeface getNumberTypeface() {
        if (TextUtil.isEmpty(NUMBER_FONT_PATH)) {
            return null;
        }
        // Loads the font from assets on first use and keeps it in numberTypeface; after a failed
        // load the field stays null, so the next call tries again.
        if (null == numberTypeface) {
            try {
                numberTypeface = Typeface.createFromAsset(AppInfoKt.getAppContext2().getAssets(), NUMBER_FONT_PATH);
            } catch (Exception e) {
                AppInfoKt.logErrorWithThrowable("Failed to load number font. ", e);
            }
        }
        return numberTypeface;
    }

    /**
     * Runs on Schedulers so file handling does not block the caller, then starts the system
     * package installer for the APK at apkPath.
     */
    public static void installApk(@NonNull Context context, @NonNull String apkPath) {
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                File apkFile = new File(apkPath);
                try {
                    apkFile.setReadable(true, false);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

                Uri uri = Uri.fromFile(apkFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                int sdkVersion = Build.VERSION.SDK_INT;
                // The installer reads the APK through a content URI, so it needs the temporary
                // read grant carried by this intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileprovider"; getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the file's
                // folder.
                uri = FileProvider.getUriForFile(AppInfoKt.getAppContext2(), AppInfoKt.getPackageName2() + ".fileprovider", apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");

                // On API 26 and up the unknown-sources screen may open first, but the installer
                // intent is still started right after.
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    AppUtils.checkInstallPermission(context);
                }

                context.startActivity(intent);
            }
        });
    }

    /**
     * Negative scales are clamped to 0; valueOf goes through the shortest decimal text of the
     * double, so roundDouble(2.345, 2) rounds "2.345" half-up to 2.35.
     */
    public static double roundDouble(double d, int index){
        if(index < 0){
            index = 0;
        }

        BigDecimal bd = BigDecimal.valueOf(d);
        return bd.setScale(index, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int dp2px(Context context, float dp) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adds 0.5 so the int cast rounds to nearest: density 2.0 and 10.3 dp give 21.1,
            // returned as 21. If the display metrics cannot be read, dp is returned unscaled and
            // truncated.
            dp = dp * scale + 0.5f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dp;
    }

    /**
     * 以应用内部获取资源的方式获取 dp2px
     * @param dpValue 需要转化的 dp 值
     * @return 转化之后的 px 值
     */
    public static int dp2pxFromAppContext(float dpValue) {
        return dp2px(AppInfoKt.getAppContext2().getApplicationContext(), dpValue);
    }

    /**
     * 如果为空，返回空字符串，避免 null
     * @return sim 卡运营商
     */
    public static String getSimOperator() {
        // Returns the operator code of the SIM, with null turned into an empty string.
        String simOperator = ((TelephonyManager)SystemApiProxy.getSystemService(AppInfoKt.getAppContext2(), Context.TELEPHONY_SERVICE)).getSimOperator();
        return simOperator == null ? "" : simOperator;
    }

    public static boolean isExternalStorageAvailable() {
        try {
            String state = Environment.getExternalStorageState();
            // Mounted, checking and read-only mounted all count as available, so a caller may
            // still be unable to write.
            return Environment.MEDIA_MOUNTED.equalsIgnoreCase(state) || Environment.MEDIA_CHECKING.equalsIgnoreCase(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equalsIgnoreCase(state);
        } catch (Throwable throwable) {
            AppInfoKt.logMessage(Log.getStackTraceString(throwable));
            return false;
        }
    }

    public static final boolean isHttpUrl(String urlString) {
        if (!TextUtil.isEmpty(urlString)) {
          if (!urlString.startsWith("http:") && !urlString.startsWith("https:")) {
              return false;
          } else {
              return true;
          }
       } else {
          return false;
       }
    }

    public static boolean isAndroidQOrLater() {
        // 29 is the API level of Android 10.
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * 解密 hex string
     * @param hexString hex string
     * @param seed 解密密钥
     * @return 解密的字符串
     */
    public static String decryptHex(String hexString, String seed) {
        // Null or empty input returns null before any parsing; otherwise the hex text is turned
        // into bytes and handed to decryptAes with the seed.
        if (hexString == null || hexString.length() == 0 ||
                seed == null || seed.length() == 0) {
            return null;
        }
        byte[] bytes = hexStringToBytes(hexString);
        return decryptAes(bytes, seed);
    }

    /**
     * 检查是否有足够的存储空间
     * @return 是否有足够的存储空间
     */
    public static boolean hasEnoughStorage() {
        if (!AppUtils.isExternalStorageAvailable()) {
            return false;
        }

        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes divided by 1048576 gives whole megabytes, rounded down: 4096-byte blocks
        // times 5121 free blocks is 20975616 bytes, or 20 MB.
        long availableSizeMB = (blockSize * availableBlocks) / 1048576;

        // Needs strictly more than MIN_FREE_SPACE_MB, so exactly 20 MB returns false.
        return (availableSizeMB > MIN_FREE_SPACE_MB);
    }

    public static boolean isOverlayAllowed() {
        // Below Android 10 this always returns true without asking the system.
        return !isAndroidQOrLater() || canDrawOverlays();
    }

    /**
     * Runs the df command and returns the largest free-space value among its lines, in megabytes
     * with an "M" suffix, or null if reading the output fails.
     */
    public static String getDiskFreeSpace() {

        String command = "df";

        InputStream is = null;

        float availableSpace = 0;

        try {

            Runtime runtime = Runtime.getRuntime();

            Process proc = runtime.exec(command);

            is = proc.getInputStream();

            DataInputStream dis = new DataInputStream(is);

            is.available();

            List<String> avaliableReadables = new ArrayList<>();

            String line;

            while ((line = dis.readLine()) != null) {

                avaliableReadables.add(line);

            }

            for (String readable: avaliableReadables) {

                // Runs of spaces become "#" before splitting, so the fourth column is index 3, for
                // example "14.5G" in "/data 25G 10G 14.5G 4096".
                String[] diskUsages = readable.replaceAll(" +", "#").split("#");

                if (diskUsages != null && diskUsages.length > 3) {

                    // Kilobyte values are ignored; only M and G readings can raise the maximum,
                    // and any other text in that column, such as a header word, is skipped.
                    if (!diskUsages[3].endsWith("K")) {

                        if (diskUsages[3].endsWith("M")) {

                            float a = Float.valueOf(diskUsages[3].substring(0, diskUsages[3].length() - 1));

                            if (a > availableSpace)

                                availableSpace = Float.valueOf(diskUsages[3].substring(0, diskUsages[3].length() - 1));

                        } else if (diskUsages[3].endsWith("G")) {

                            float a = Float.valueOf(diskUsages[3].substring(0, diskUsages[3].length() - 1));

                            // Gigabytes are scaled by THOUSAND: 14.5G becomes 14500.0.
                            if (a * THOUSAND > availableSpace)

                                availableSpace = Float.valueOf(diskUsages[3].substring(0, diskUsages[3].length() - 1)) * THOUSAND;

                        }

                    }

                }

            }

        } catch (IOException ex) {

            ex.printStackTrace();

            return null;

        } finally {

            if (is != null) {

                try {

                    is.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

        }

        // The float is printed as is, so the example above returns "14500.0M" and no usable line
        // returns "0.0M".
        return availableSpace + "M";

    }
}
