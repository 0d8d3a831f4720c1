/*
 * Static helpers for a navigation UI: reading the current position from a location SDK and
 * checking coordinates, estimating distances between points, debouncing repeated clicks,
 * formatting times, distances and arrival labels, shaping bitmaps, and caching screen size. The
 * click guards keep their timing in public static fields, and lastEventTime is written by both
 * isRapidRepeat2s and isRapidRepeatHash, so each resets the other's window. Screen width and
 * height are cached statically. getScreenWidth and getScreenHeight fill that cache through
 * updateScreenSize, and isLongPhone, calcMapPadding and drawableToBitmap read it through those
 * getters. Each number formatter pairs with a unit lookup that splits at the same threshold.
 */
package app.nav.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import device.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MapUtils {

    public static final String TAG = "UtilsFunction";

    /**
     * Hash of the last view passed to isRapidRepeatHash; 0 also stands for a null view and for
     * isRepeatedCall.
     */
    public static long lastViewHash = 0;
    /**
     * Elapsed-realtime of the last accepted event, shared by isRapidRepeat2s and
     * isRapidRepeatHash.
     */
    public static long lastEventTime = 0;


    /**
     * Elapsed-realtime of the last call isRapidRepeat8s let through; no other guard writes it.
     */
    public static long lastRapid8sTime = 0;

    public static final double PI = Math.PI;

    public static final String MINUTE_UNIT = "分";
    /**
     * 米
     */
    public static final String METER_UNIT = "米";
    /**
     * 公里
     */
    public static final String KM_UNIT = "公里";

    /**
     * 分钟
     */
    public static final String MINUTE_WORD = "分钟";

    /**
     * 小时
     */
    public static final String HOUR_UNIT = "小时";

    /**
     * 屏幕宽，单位 px
     */
    public static int screenWidth = 0;

    /**
     * 屏幕高，单位 px
     */
    public static int screenHeight = 0;

    /**
     * A null or non-effective fix gives null rather than a coordinate, so callers must null-check.
     */
    public static LatLng toLatLng(DIDILocation location) {
        if (location != null && location.isEffective()) {
            return new LatLng(
                    location.getLatitude(),
                    location.getLongitude()
            );
        } else {
            return null;
        }
    }

    /**
     * Unlike toLatLng, this does not look at isEffective. It instead drops fixes at (0,0) or
     * outside latitude ±90 and longitude ±180 through isInvalidLatLng.
     */
    public static LatLng getLastKnownLocation(Context context) {
        DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        if (location != null) {
            LatLng latLng = new LatLng(
                    location.getLatitude(),
                    location.getLongitude()
            );
            if (!isInvalidLatLng(latLng)) {
                return latLng;
            }
        }

        return null;
    }

    /**
     * A config switch picks the location source; either branch may return null.
     */
    public static LatLng getCurrentLocation(Context context) {
        if (ConfigUtils.useNewLocation()) {
            return getLocationNew(context);
        } else {
            return getLocationLegacy(context);
        }
    }

    public static LatLng getLocationNew(Context context) {
        DIDILocation location = DIDILocBusinessHelper.getInstance().getLastLocation(0);
        if (location == null) {
            return null;
        }
        //检查时间是否过期,如果定位数据过期则返回null
        if (System.currentTimeMillis() - location.getLocalTime() > ConfigUtils.getLocationValidSeconds() * 1000) {
            Logger2.info(MapUtils.TAG, "getCurrentLocationNew location is not effect:" + location);
            // Each call reports whether the fix was fresh, tagged with its provider, before
            // returning.
            LocationLogger.trackLocationEffect(location.getProvider(), "false");
            return null;
        }
        LocationLogger.trackLocationEffect(location.getProvider(), "true");
        Logger2.info(MapUtils.TAG, "getCurrentLocationNew location is effect:" + location);
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng getLocationLegacy(Context context) {
        DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        Logger2.info(MapUtils.TAG, "getCurrentLocationOld location:" + location);
        return toLatLng(location);
    }

    /**
     * Rejects the exact origin (0,0) and out-of-range values. The point must not be null;
     * isValidLatLng checks that first.
     */
    public static boolean isUsableLatLng(LatLng point) {
        if ((Double.compare(point.latitude, 0) != 0 || Double.compare(point.longitude, 0) != 0)
                && !(point.longitude > 180) && !(point.latitude > 90) && !(point.longitude < -180) && !(point.latitude < -90)) {
            return true;
        }
        return false;
    }

    public static void startLocationUpdates(Context context, DIDILocationUpdateOption.IntervalMode intervalMode, DIDILocationListener listener) {
        DIDILocationManager locationManager = DIDILocationManager.getInstance(context);
        if (locationManager != null) {
            DIDILocationUpdateOption option = locationManager.getDefaultLocationUpdateOption();
            option.setModuleKey("mapRouter.sdk");
            option.setIntervalMode(intervalMode);
            // The listener is removed before it is requested again, so calling this again with
            // another interval mode re-registers the same listener with the new option.
            locationManager.removeLocationUpdates(listener);
            locationManager.requestLocationUpdates(listener, option);
        }
    }

    public static void removeLocationListener(Context context, DIDILocationListener listener) {
        DIDILocationManager locationManager = DIDILocationManager.getInstance(context);
        if (locationManager != null) {
            locationManager.removeLocationUpdates(listener);
        }
    }

    /**
     * 根据地理坐标算出两点的实际距离
     *
     * @param lng1 第一点经度
     * @param lat1 第一点纬度
     * @param lng2 第二点经度
     * @param lat2 第二点纬度
     * @return (浮点型) 返回第一点和第二点的之间的距离(单位米)
     */
    public static double distanceByDegrees(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = PI * lat1 / 180.0;
        // a scales radians to metres and varies linearly with the first point's latitude: at 0° it
        // is 21412 + 6356725 = 6378137, and at 90° it is 6356725.
        double a = (90.0 - lat1) * 21412.0 / 90.0 + 6356725;
        // Treats the short span as flat. The east-west leg shrinks with the cosine of the first
        // latitude, and Pythagoras combines the two legs. Example: a 0.01° latitude step at the
        // equator gives ly ≈ 6378137 × 0.00017453 ≈ 1113 m.
        double lx = a * Math.cos(radLat1) * (PI * lng2 / 180.0 - PI * lng1 / 180.0);
        double ly = a * (PI * lat2 / 180.0 - PI * lat1 / 180.0);
        return Math.sqrt(lx * lx + ly * ly);
    }

    /**
     * 根据地图经纬度计算经纬度的实际距离 只适用于相对较近的的范围
     *
     * @param point1 第一点
     * @param point2 第二点
     * @return 返回第一点和第二点的之间的距离(单位米)
     */
    public static double distanceByMercator(LatLng point1, LatLng point2) {
        // Same flat approximation as distanceByDegrees, using Math.toRadians, so both give the
        // same result for the same points up to rounding.
        double radLat1 = Math.toRadians(point1.latitude);
        double radLng1 = Math.toRadians(point1.longitude);
        double radLat2 = Math.toRadians(point2.latitude);
        double radLng2 = Math.toRadians(point2.longitude);
        double a = (90.0 - point1.latitude) * 21412.0 / 90.0 + 6356725;
        double lx = a * Math.cos(radLat1) * (radLng2 - radLng1);
        double ly = a * (radLat2 - radLat1);
        return Math.sqrt(lx * lx + ly * ly);
    }

    public static double distanceBetween(LatLng point1, LatLng point2) {
        // Reorders the LatLng fields into distanceByDegrees' longitude-first argument order.
        return distanceByDegrees(point1.longitude, point1.latitude, point2.longitude, point2.latitude);
    }

    public static boolean isRapidRepeat8s() {
        // Lets one call through per 8 seconds. A blocked call does not move the window, so the
        // window is measured from the last accepted call.
        long time = SystemClock.elapsedRealtime();
        if (time - lastRapid8sTime > 8000L) {
            lastRapid8sTime = time;
            return false;
        }
        return true;
    }

    public static boolean isRepeatedCall() {
        // Uses hash 0, so it shares its window with isRapidRepeatView(null).
        return isRapidRepeatHash(0);
    }

    public static boolean isRapidRepeat2s() {
        // Example: after a call accepted at 0 ms, a call at 1500 ms returns true, and one at 2100
        // ms returns false and restarts the window. isRapidRepeatHash also moves this same
        // timestamp.
        long time = SystemClock.elapsedRealtime();
        if (time - lastEventTime > 2000L) {
            lastEventTime = time;
            return false;
        }
        return true;
    }

    /**
     * 返回指定控件是否快速重复点击
     */
    public static boolean isRapidRepeatView(View v) {
        // A null view maps to hash 0.
        return isRapidRepeatHash(v != null ? v.hashCode() : 0);
    }

    public static boolean isRapidRepeatHash(int hash) {
        // A different hash always passes and starts a new window; the same hash passes only after
        // more than 1000 ms. Example for one view: 0 ms gives false, 500 ms gives true, and 1200
        // ms gives false since 1200 − 0 > 1000.
        if (lastViewHash != hash) {
            lastViewHash = hash;
            lastEventTime = SystemClock.elapsedRealtime();
            return false;
        }
        long time = SystemClock.elapsedRealtime();
        if (time - lastEventTime > 1000L) {
            lastEventTime = time;
            return false;
        }
        return true;
    }

    /**
     * 返回日期与 1970-01-01 00:00:00 之间的毫秒差距
     */
    public static long nowMillis() {
        long now = System.currentTimeMillis();
        // A clock value below 100000000000 is treated as seconds and scaled to milliseconds. For
        // example, 1700000000 becomes 1700000000000, while a normal millisecond value is returned
        // unchanged.
        if (now < 100000000000L) {
            return now * 1000;
        }
        return now;
    }

    /**
     * 返回当前时间的格式化字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatNow(String pattern) {
        return formatTime(nowMillis(), pattern);
    }

    /**
     * 将时间戳转为指定格式字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long millis, String pattern) {
        // An empty or null pattern yields "" without building a formatter.
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        Date date = new Date(millis);
        // Each call builds a new formatter, which uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 将日期转为 yyyyMMdd HH:mm:ss 格式字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        // Uses a fixed pattern with the China locale, while the time zone is still the default
        // one.
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static void recycleBackgroundBitmap(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getBackground();
        // Only bitmap backgrounds are recycled; any other drawable is left alone.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            //必须把背景设为null，避免getBackground得到一个已经回收的drawable
            imageView.setBackgroundDrawable(null);
            Bitmap bmp = bmpDrawable.getBitmap();
            // The isRecycled check keeps an already recycled bitmap from being recycled again.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    @Nullable
    public static BitmapDrawable getBackgroundBitmapDrawable(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Drawable drawable = imageView.getBackground();
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
            return (BitmapDrawable) drawable;
        }
        return null;
    }

    public static int calcMapPadding(Context context, float oldScale) {
        // The screen width minus 20 dp is divided by oldScale and rounded half up, then 56 dp is
        // added. Example: width 1080 with dip2px giving 60 and 168, and oldScale 1.5: 1020 / 1.5 +
        // 0.5 = 680.5, truncated to 680, plus 168 gives 848.
        int padding = (int) ((MapUtils.getScreenWidth(context) -
                DisplayUtils.dip2px(context, 20.0f)) / oldScale + 0.5f);

        padding += DisplayUtils.dip2px(context, 56.0f);
        return padding;
    }

    public static Bitmap toRoundedBitmap(Bitmap bitmap, int radius) {

        // The output has the source's size in ARGB_4444.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final int color = 0xff000000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        float roundPx = radius;

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas so pixels outside the rounded shape stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source bitmap only where the opaque black mask was drawn, cutting it to
        // the rounded rectangle; the mask colour itself does not show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Bitmap toRoundedTopBitmap(Bitmap bitmap, int radius) {
        // Uses the same mask and SRC_IN steps as toRoundedBitmap, plus one fill that squares the
        // bottom corners.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final int color = 0xff000000;
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        float roundPx = radius;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // Filling the bottom strip of height radius squares the two bottom corners, so only the top
        // corners stay rounded.
        canvas.drawRect(new Rect(0, bitmap.getHeight() - radius, bitmap.getWidth(), bitmap.getHeight()), paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static String formatKm(int secondKm) {
        // Values up to 120 are returned as whole numbers, with zero or negative shown as 1.
        // getMinuteOrHourUnit splits at the same 120.
        if (secondKm <= 120) {
            return String.valueOf(secondKm > 0 ? secondKm : 1);
        } else {
            // Above 120, the value gets 3 added, is divided by 60, and is truncated to one
            // decimal, with ".0" dropped. Example: 150 gives 153 / 60 = 2.55, then 25, so "2.5";
            // 180 gives 183 / 60 = 3.05, then 30, so "3".
            secondKm = secondKm + 3;
            int twoKm = (int) (secondKm / 60f * 10);
            int tail = twoKm % 10;
            if (tail > 0) {
                return (twoKm / 10) + "." + tail;
            } else {
                return String.valueOf((twoKm / 10));
            }
        }
    }

    public static String formatDistance(int distance) {
        // Negative values and Integer.MAX_VALUE are shown as 0.
        distance = (distance < 0 || distance == Integer.MAX_VALUE) ? 0 : distance;
        // getDistanceUnit switches units at the same 1000.
        if (distance < 1000) {
            return String.valueOf(distance);
        } else {
            // From 1000 up, the value is cut to tenths of a thousand. A zero tenth is dropped, and
            // so is any tenth once the whole part reaches 100. Examples: 1234 gives "1.2", 1050
            // gives "1", and 123456 gives "123".
            int dd = distance / 100;
            int tail = dd % 10;
            int tz = dd / 10;
            if (tail == 0) {
                return tz + "";
            } else {
                if (tz >= 100) {
                    return tz + "";
                } else {
                    return tz + "." + tail;
                }
            }

        }
    }

    public static String formatTimeValue(int timeInSeconds, boolean minuteFlag) {
        // Above 60, the value is split by 60: with minuteFlag it returns the remainder, otherwise
        // the quotient, so 125 gives "5" or "2". At 60 or below it is shown whole, with anything
        // under 1 shown as 1.
        if (timeInSeconds > 60) {
            if (minuteFlag) {
                int minuteValue = timeInSeconds % 60;
                return String.valueOf(minuteValue);
            } else {
                int hour = timeInSeconds / 60;
                return String.valueOf(hour);
            }
        } else if (timeInSeconds < 1) {
            return String.valueOf(1);
        } else {
            return String.valueOf(timeInSeconds);
        }
    }

    /**
     * Picks the unit to pair with formatTimeValue, splitting at the same 60. With no context it
     * falls back to the string constants instead of resources.
     */
    public static String getTimeUnit1(Context context, int secondTime, boolean minuteFlag) {
        if (secondTime > 60) {
            if (minuteFlag) {
                return context == null ? MINUTE_UNIT : context.getString(R.string.nav_common_minute_single);
            } else {
                return context == null ? HOUR_UNIT : context.getString(R.string.nav_common_hour);
            }
        } else {
            return context == null ? MINUTE_WORD : context.getString(R.string.nav_common_minute);
        }
    }

    /**
     * Same as getTimeUnit1, except that the minuteFlag branch returns the full minute word rather
     * than the short one.
     */
    public static String getTimeUnit2(Context context, int secondTime, boolean minuteFlag) {
        if (secondTime > 60) {
            if (minuteFlag) {
                return context == null ? MINUTE_WORD : context.getString(R.string.nav_common_minute);
            } else {
                return context == null ? HOUR_UNIT : context.getString(R.string.nav_common_hour);
            }
        } else {
            return context == null ? MINUTE_WORD : context.getString(R.string.nav_common_minute);
        }
    }

    public static String getDistanceUnit(int distance) {
        return distance < 1000 ? METER_UNIT : KM_UNIT;
    }

    public static String getMinuteOrHourUnit(int secondTime) {
        if (secondTime <= 120) {
            return MINUTE_WORD;
        } else {
            return HOUR_UNIT;
        }
    }


    public static boolean isSameDay(long ts) {
        // Compares year, month and day of month through the deprecated Date getters, in the
        // default time zone.
        Date date = new Date(ts);
        Date now = new Date();
        return date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && date.getDate() == now.getDate();
    }

    /**
     * A single shared formatter that buildTimeLabel writes through, so the label follows the
     * default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    public static String[] buildEstimateLabel(int timeInMinutes) {
        return buildTimeLabel("预计", timeInMinutes);
    }

    public static String[] buildTimeLabel(String prefix, int timeInMinutes) {
        // Returns {label, HH:mm} for now plus timeInMinutes. The label is the prefix, plus a word
        // for tomorrow or a weekday name for later days. Example: at 22:00 with 180 minutes the
        // time is 01:00, which is after today's 23:59:59 but not tomorrow's, so "明天" is appended.
        String[] res = new String[]{prefix, ""};
        Calendar estimateCalendar = Calendar.getInstance();
        estimateCalendar.add(Calendar.MINUTE, timeInMinutes);
        res[1] = TIME_FORMAT.format(estimateCalendar.getTime());

        Calendar todayLastTime = Calendar.getInstance();
        // Builds an end-of-day marker at 23:59:59 today; milliseconds are kept from the current
        // time.
        todayLastTime.set(Calendar.SECOND, 59);
        todayLastTime.set(Calendar.MINUTE, 59);
        todayLastTime.set(Calendar.HOUR_OF_DAY, 23);

        if (estimateCalendar.after(todayLastTime)) {
            // Moving the marker one day on separates tomorrow from later days.
            todayLastTime.add(Calendar.DAY_OF_YEAR, 1);
            if (estimateCalendar.after(todayLastTime)) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each case appends the
                // matching weekday name.
                switch (estimateCalendar.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        res[0] += "周日";
                        break;
                    case 2:
                        res[0] += "周一";
                        break;
                    case 3:
                        res[0] += "周二";
                        break;
                    case 4:
                        res[0] += "周三";
                        break;
                    case 5:
                        res[0] += "周四";
                        break;
                    case 6:
                        res[0] += "周五";
                        break;
                    case 7:
                        res[0] += "周六";
                        break;
                }
            } else {
                res[0] += "明天";
            }
        }
        return res;
    }

    /**
     * 返回分秒
     */
    public static int[] splitMinutesSeconds(int seconds) {
        int[] mmss = new int[2];
        // Zero or negative input gives {0, 1}, never {0, 0}. Other values split normally, so 125
        // gives {2, 5}.
        if (seconds <= 0) {
            mmss[1] = 1;
            return mmss;
        } else {
            mmss[0] = seconds / 60;
            mmss[1] = seconds % 60;
            return mmss;
        }
    }


    public static int secondsToMinutesRounded(long seconds) {
        // Negative values and Integer.MAX_VALUE count as 0.
        if (seconds < 0 || seconds == Integer.MAX_VALUE) {
            seconds = 0;
        }
        // Rounds half up to whole minutes: 89 gives 1 (remainder 29), and 90 gives 2 (remainder
        // 30).
        int at = (int) seconds / 60;
        if (seconds % 60 >= 30) {
            at += 1;
        }

        return at;
    }


    public static void openPaymentPage(Context context) {
        // Opens a fixed deep-link URI with ACTION_VIEW through the given context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("unidriver://web?url=https://pay" +
                ".example/qrcode/index.html?scene_id=S002&utmSource=driver_app&utmMedium=utmmedia_map&utmCampaign=paymentcode"));
        context.startActivity(intent);
    }


    public static boolean isValidLatLngValues(double lat, double lng) {
        // Rejects (0,0), as compared by MathUtils.doubleEquals, and any value outside ±90 latitude
        // or ±180 longitude.
        return !(MathUtils.doubleEquals(lat, 0) && MathUtils.doubleEquals(lng, 0))
                && !(lng > 180D)
                && !(lat > 90D)
                && !(lng < -180D)
                && !(lat < -90D);
    }

    public static boolean isValidLatLng(LatLng latLng) {
        // Null-safe wrapper around isUsableLatLng.
        return latLng != null && isUsableLatLng(latLng);
    }

    public static boolean isInvalidLatLng(LatLng latLng) {
        // Null-safe negation of isValidLatLngValues; getLastKnownLocation filters through it.
        return latLng == null || !isValidLatLngValues(latLng.latitude, latLng.longitude);
    }

    public static int getHighwayIconRes(boolean isMapLight, boolean isEntrance) {
        // isMapLight selects the "_fast" drawable set, and isEntrance selects entrance over exit.
        if (isMapLight) {
            if (isEntrance) {
                return R.drawable.nav_high_way_entrance_icon_fast;
            } else {
                return R.drawable.nav_high_way_exit_icon_fast;
            }
        } else {
            if (isEntrance) {
                return R.drawable.nav_high_way_entrance_icon;
            } else {
                return R.drawable.nav_high_way_exit_icon;
            }
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // A huawei brand re-reads on every call; otherwise the cached width is read only while it
        // is still 0. Either way only with a context.
        if ((DeviceUtils.getBrand().equals("huawei") || screenWidth == 0) && context != null) {
            updateScreenSize(context);
        }
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if ((DeviceUtils.getBrand().equals("huawei") || screenHeight == 0) && context != null) {
            updateScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * 更新屏幕的宽高
     *
     * @param context 上下文
     */
    public static void updateScreenSize(Context context) {
        // An Activity gives the whole-display size: maximum window metrics on API 31 and above,
        // and real display metrics below that. Any other context falls back to its resources'
        // display metrics.
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                WindowMetrics windowMetrics = ((Activity) context).getWindowManager().getMaximumWindowMetrics();
                screenWidth = windowMetrics.getBounds().width();
                screenHeight = windowMetrics.getBounds().height();
            } else {
                final DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        }
        // The swap keeps width as the shorter side, so cached values are portrait-oriented
        // whatever the rotation. For example, 2340×1080 is stored as 1080×2340.
        if (screenWidth > screenHeight) {
            int temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }
    }

    public static boolean isLongPhone(Context context) {
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);
        // An unknown size of 0 returns false.
        if (width > 0 && height > 0) {
            float s = 1.0f * width / height;
            Logger2.info(MapUtils.TAG, "isLongPhone:w:" + width + ", h:" + height + ", s:" + s + "|0.54");
            // A width-to-height ratio under 0.54 counts as long: 1080×2340 gives 0.46 and is long,
            // while 1080×1920 gives 0.5625 and is not.
            if (s < 0.54f) {
                return true;
            }
        }
        return false;
    }

    public static float getScaleFactor14(Context context) {
        // Long screens get the smaller factor, 1.4 instead of 1.6.
        return isLongPhone(context) ? 1.4f : 1.6f;
    }


    public static float getScaleFactor12(Context context) {
        // Long screens get 1.2, and others get 1.4.
        return isLongPhone(context) ? 1.2f : 1.4f;
    }

    public static void forceInvalidate(final View view) {
        if (view == null) {
            Logger2.error(MapUtils.TAG, "forceInvalidate BUT VIEW IS NULL!!!");
            return;
        }
        // Does nothing beyond logging unless the remote toggle exists and allows it. When it does,
        // the delay comes from its experiment parameter, which defaults to 0.
        IToggle toggle = Apollo.getToggle("gray_map_navi_fix_view_not_show");
        boolean isApolloOpen = toggle != null && toggle.allow();
        long delayTimeInMills = 0L;

        if (isApolloOpen) {
            delayTimeInMills = toggle.getExperiment().getParam("delayTimeInMills", 0).intValue();
        }
        Logger2.info(MapUtils.TAG, "forceInvalidate view=" + view + " isApolloOpen=" + isApolloOpen
                + " delayTimeInMills=" + delayTimeInMills);
        if (isApolloOpen) {
            // The first pass runs at once. When a delay is set, a second pass runs later, but only
            // if the view is still attached.
            view.requestLayout();
            view.invalidate();
            if (delayTimeInMills > 0) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            Logger2.error(MapUtils.TAG, "forceInvalidate post delay VIEW IS NULL!!!");
                            return;
                        }
                        if (view.isAttachedToWindow()) {
                            view.requestLayout();
                            view.invalidate();
                        } else {
                            Logger2.error(MapUtils.TAG, "forceInvalidate post delay but view is not attached");
                        }

                    }
                }, delayTimeInMills);
            }
        }
    }

    public static int dpToPxInt(Context context, int dp) {
        // The result is truncated toward zero: 197 dp at density 2.75 is 541.75, giving 541.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public static int dpToPx(Context context, float dp) {
        // Float variant with the same truncation.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public static voice.NavVoice createStartVoice() {
        // Start voice built with a fixed asset path and blank text.
        return new voice.NavVoice(0, " ", "navi/nav_start.wav", "");
    }

    public static voice.NavVoice createVoice(String content) {
        return new voice.NavVoice(content);
    }

    public static Bitmap viewToBitmap(View v) {
        // The view must already have a non-zero size, since Bitmap.createBitmap rejects zero width
        // or height.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(returnedBitmap);
        // Lays the view out at its current bounds before drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        // Paints the background first, or white when there is none, and the view then draws over
        // it.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return returnedBitmap;
    }

    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        // Width is the cached portrait screen width, and height is fixed at 197 dp.
        int screenWidth = getScreenWidth(context);
        int height = MapUtils.dpToPxInt(context, 197);
        //位图宽度取屏幕宽度
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to cover the whole bitmap.
        drawable.setBounds(0, 0, screenWidth, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
