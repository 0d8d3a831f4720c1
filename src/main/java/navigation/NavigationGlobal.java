/*
 * Holds the navigation SDK's process-wide state in public static fields, behind setters and
 * getters that mostly log the call through HWLog before storing the value. Identifiers all start
 * from MapUtil.getDDFP() joined with the current millisecond time and a random number.
 * setSessionId, setTraceId and EventTracker.generateTraceId MD5-hash that text into 32 uppercase
 * hex characters. generateId keeps only six time digits and six random digits and passes the
 * result to IdEncoder, and buildRouteUrl stamps such ids onto a route URL. The nested EventTracker
 * keeps its own order context, which a nav-start call fills before the other tracking calls read
 * it.
 */
package navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.FixedSizeCache;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.IdEncoder;
import com.didi.hawaii.utils.TextUtil2;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import config.NavConfig;
import logging.NavLog;
import logging.NavLogger;
import crash.CrashReporter;

import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@keep.KeepMethods(methodModifiers = Modifier.PUBLIC, methodReg = "set\\w*")
@keep.KeepAll
public class NavigationGlobal {
    /**
     * Event names handed to sendEvent by EventTracker. The start name is shared by trackNavStart
     * and trackNavStartWithScene, and each other name is used by exactly one tracking method.
     */
    @keep.EventName
    public static final String navStartEvent = "map_nav_start";
    @keep.EventName
    public static final String navSuccessEvent = "map_nav_success";
    @keep.EventName
    public static final String navExitEvent = "map_nav_exit";
    @keep.EventName
    public static final String routeRequestEvent = "map_nav_route_request";
    @keep.EventName
    public static final String routeFailEvent = "map_nav_route_fail";
    @keep.EventName
    public static final String routeSuccessEvent = "map_nav_route_success";
    /**
     * Shared buffer of recent GPS fixes, sized 20. addGpsPoint writes to it, getGpsPoints
     * snapshots it with toList, and clearGpsPoints empties it.
     */
    public static final FixedSizeCache<NavPoint> gpsPointCache = new FixedSizeCache<>(20);
    public static String sdkKey;
    /**
     * Both stay empty strings until setTraceId or setSessionId succeeds, so their getters can
     * return "" before then.
     */
    public static String traceId = "";
    public static String sessionId = "";
    public static String basicString = "YOUR_DRIVER_TICKET";
    public static String mDeviceKey = "";
    public static boolean showLaneHovGray = true;
    public static boolean mGangAoTai = false;
    public static boolean guideLineOpen = true;
    public static boolean dynamicRouteOpen = false;
    /**
     * Both default to latitude 0, longitude 0 rather than null, and getStartPoint hands out this
     * shared instance itself.
     */
    public static LatLng startPoint = new LatLng(0, 0);
    public static LatLng endPoint = new LatLng(0, 0);
    public static String orderId = "";
    public static int navigationStatus = 0;
    /**
     * setOmegaMap stores the caller's map reference and getOmegaMap returns that same reference,
     * so later changes the caller makes to the map are visible here.
     */
    public static Map<String, Object> omegaMap = new HashMap<>();
    public static int routeCount = 0;
    public static long routeRequestTime = 0;
    public static long routeFailTime = 0;
    public static long lastEventTime = 0;
    public static long lastNavTime = 0;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;


    /**
     * Adds one point to the shared cache; how entries beyond 20 are handled is decided by
     * FixedSizeCache.
     */
    public static void addGpsPoint(NavPoint point) {
        gpsPointCache.add(point);
    }

    @Deprecated
    public static boolean isRouteEnabled() {
        // The flag is read from NavConfig, not from a field of this class.
        return NavConfig.routeEnabled;
    }


    /**
     * sessionID 的生成逻辑：md5(DDFP+ms时间戳+random)，结果为大写十六进制
     */
    public static void setSessionId() {
        HWLog.log("hw", "NavigationGlobal: setSessionId ()");
        // Each append returns the same builder, so d, deviceID, timeSB and randomSB all name one
        // StringBuilder holding the joined text.
        StringBuilder d = new StringBuilder();
        StringBuilder deviceID = d.append(MapUtil.getDDFP());
        long time = HWSystem.currentTime();
        StringBuilder timeSB = deviceID.append(String.valueOf(time));
        int random = Math.abs(new Random().nextInt());
        StringBuilder randomSB = timeSB.append(random);

        String temp = randomSB.toString();
        byte[] btInput = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            // MD5 over the UTF-8 bytes yields 16 bytes, which the loop turns into 32 hex
            // characters.
            btInput = mdInst.digest(temp.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < btInput.length; i++) {
                // Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get
                // a leading zero, so byte 10 becomes "0a" rather than "a", keeping two characters
                // per byte.
                int v = btInput[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            sessionId = sb.toString().toUpperCase();
        } catch (Exception e) {
            // If hashing fails, the exception goes to CrashReporter and sessionId keeps its
            // previous value.
            CrashReporter.report(e);
        }


    }


    public static String getTraceId() {
        return traceId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * 给设置参数，比如 log_id、span_id
     * Set parameters, such as LOG_ID, span_id
     *
     * @param origin route url
     */
    public static String buildRouteUrl(String origin) {
        // Empty input returns null instead of a URL, so callers must handle null.
        if (TextUtil2.isEmpty(origin)) {
            return null;
        }
        // log_id joins two generateId results, while span_id below comes from a third, separate
        // call, so the two parameters differ.
        String log_id = generateId() + generateId();
        // The new parameters are added after any query the origin already has, and Uri.Builder
        // encodes the values.
        Uri.Builder builder = Uri.parse(origin).buildUpon();
        builder.appendQueryParameter("caller_id", "android.sdk");
        builder.appendQueryParameter("span_id", generateId());
        builder.appendQueryParameter("log_id", log_id);


        Uri finnalUri = builder.build();
        //打印对应的log_id
        // Print the corresponding LOG_ID
        HWLog.log("log_id", log_id);
        return finnalUri.toString();
    }

    /**
     * 设置用户信息
     *
     * @param ticket 用户凭证
     */
    public static void setDriverTicket(String ticket) {
        HWLog.log("hw", "NavigationGlobal: setDriverTicket ()");
        // Null becomes an empty string, so getDriverTicket never returns null after this call.
        if (ticket != null) {
            basicString = ticket;
        } else {
            basicString = "";
        }
    }

    public static boolean isGangAoTai() {
        return mGangAoTai;
    }

    public static String getDriverTicket() {
        return basicString;
    }

    //设置omega中需要的公共参数
    public static void setOmegaMap(Map<String, Object> publicMap) {
        HWLog.log("hw", "NavigationGlobal: setOmegaMap (" + publicMap + ")");

        omegaMap = publicMap;
    }

    /**
     * md5(DDFP+ms时间戳+random)
     * 注意：中间不需要有分隔符做隔开。
     */
    public static void setTraceId() {
        HWLog.log("hw", "NavigationGlobal: setTraceId ()");
        // Uses the same steps as setSessionId but stores into traceId. Each call reads the time
        // and draws a random number on its own, so the two ids differ.
        StringBuilder d = new StringBuilder();
        StringBuilder deviceID = d.append(MapUtil.getDDFP());
        long time = HWSystem.currentTime();
        StringBuilder timeSB = deviceID.append(String.valueOf(time));
        int random = Math.abs(new Random().nextInt());
        // Math.abs(Integer.MIN_VALUE) is still negative, so this branch substitutes 1 to keep a
        // minus sign out of the hash input.
        if (random < 0) {
            random = 1;
        }
        StringBuilder randomSB = timeSB.append(random);

        String temp = randomSB.toString();
        byte[] btInput = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            btInput = mdInst.digest(temp.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < btInput.length; i++) {
                int v = btInput[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            traceId = sb.toString().toUpperCase();
        } catch (Exception e) {
            // On failure traceId keeps its previous value.
            CrashReporter.report(e);
        }
    }

    /**
     * NavigationGlobal: setIsSctx ()
     * <br><br>
     * 已废弃，仅打印日志
     * <br><br>
     * Deprecated, only writes a log line
     *
     * @param isSctx boolean
     * @deprecated NavigationGlobal: setIsSctx ()
     */
    @Deprecated
    public static void setIsSctx(boolean isSctx) {
        HWLog.log("hw", "NavigationGlobal: setIsSctx (" + isSctx + ")");
    }

    /**
     * 获取缓存的 GPS 点（最多 20 个）
     *
     * @return gpsList
     */
    public static List<NavPoint> getGpsPoints() {
        // toList gives the list that is both logged and returned. The log line joins each point's
        // toString with a trailing comma.
        List<NavPoint> gpsList = gpsPointCache.toList();
        StringBuilder gpsStr = new StringBuilder();
        for (NavPoint gpsPoint : gpsList) {
            gpsStr.append(gpsPoint.toString()).append(",");
        }
        HWLog.log("navsdk", "20 gps points navsdk cache : " + gpsStr.toString());
        return gpsList;
    }


    /**
     * 设置sdk相关key
     *
     * @param sdkKey String
     */
    @keep.KeepMember
    public static void setSdkKey(String sdkKey) {
        // The key is stored here and also forwarded to NavLog, so both hold the same value.
        NavigationGlobal.sdkKey = sdkKey;
        NavLog.setSdkKey(sdkKey);
    }

    public static String getDeviceKey() {
        return mDeviceKey;
    }

    /**
     * 获取 orderId
     *
     * @return orderId
     */
    public static String getOrderId() {
        return orderId;
    }

    /**
     * 设置 orderId
     *
     * @param orderId String
     */
    public static void setOrderId(String orderId) {
        HWLog.log("hw", "NavigationGlobal: setOrderId (" + orderId + ")");
        NavigationGlobal.orderId = orderId;
    }

    public static LatLng getStartPoint() {
        return startPoint;
    }


    public static void setNavigationLogger(NavLogger logger) {
        HWLog.log("hw", "NavigationGlobal: setNavigationLogger (" + logger + ")");
        // The log line above goes through whichever logger was in place before this switch.
        HWLog.setLogger(logger);
    }

    public static boolean isShowLaneHovGray() {
        return showLaneHovGray;
    }

    public static void setShowLaneHovGray(boolean v) {
        HWLog.log("hw", "NavigationGlobal: setShowLaneHovGray (" + v + ")");

        showLaneHovGray = v;
    }

    public static void setGangAoTai(boolean gangAoTai) {
        HWLog.log("hw", "NavigationGlobal: setGangAoTai (" + gangAoTai + ")");
        mGangAoTai = gangAoTai;
    }

    public static void setNavVersion(int version) {
        HWLog.log("hw", "NavigationGlobal: setNavVersion (" + version + ")");
        // The version lives in NavConfig, and getNavVersion reads it back from there.
        NavConfig.navVersion = version;
    }

    public static int getNavVersion() {
        return NavConfig.navVersion;
    }

    public static int getRouteCount() {
        return routeCount;
    }

    public static boolean isGuideLineOpen() {
        return guideLineOpen;
    }

    public static void setGuideLineOpen(boolean open) {
        HWLog.log("hw", "NavigationGlobal: setGuideLineOpen (" + open + ")");
        guideLineOpen = open;
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }


    public static void setDynamicRouteOpen(boolean open) {
        HWLog.log("hw", "NavigationGlobal: setDynamicRouteOpen (" + open + ")");
        dynamicRouteOpen = open;
    }

    public static void setLogPath(String path) {
        HWLog.log("hw", "NavigationGlobal: setLogPath (" + path + ")");
        // The path is only forwarded to NavLog; nothing in this class stores it.
        NavLog.setLogPath(path);
    }

    // 设置导航当前状态
    // set navi status
    public static void setNavigationStatus(int navigationStatus) {
        HWLog.log("hw", "NavigationGlobal: setNavigationStatus (" + navigationStatus + ")");
        NavigationGlobal.navigationStatus = navigationStatus;
    }

    public static int getNavigationStatus() {
        return NavigationGlobal.navigationStatus;
    }

    /**
     * Returns an empty string whatever the state; getChannel below does the same.
     */
    public static String getUserId() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    public static String getSdkVersion() {
        return "0.1.8";
    }

    // DDFP + 时间戳后 6 位 + 6 位随机数，再编码
    public static String generateId() {
        // The capacity hint is the DDFP length plus 12, for the six time digits and six random
        // digits appended below.
        String ddfp = MapUtil.getDDFP();
        StringBuilder stringBuilder = new StringBuilder(ddfp.length() + 12);
        stringBuilder.append(ddfp);
        String mills = Long.toString(HWSystem.currentTime());
        // Keeps the last six digits of the millisecond time, so a time ending in 123456 adds
        // "123456". This requires the string to have at least six characters.
        stringBuilder.append(mills.substring(mills.length() - 6, mills.length()));
        // Math.random() lies in [0, 1), so (r * 9 + 1) * 100000 lies in [100000, 1000000) and the
        // cast always gives six digits; for example, r = 0.5 gives 550000.
        stringBuilder.append((int) ((Math.random() * 9 + 1) * 100000));
        // Callers only ever get the encoded form of the joined text.
        return IdEncoder.encode(stringBuilder.toString());
    }

    public static void clearGpsPoints() {
        gpsPointCache.clear();
    }


    /**
     * Order context for analytics events, kept in static fields separate from the outer class. The
     * nav-start methods fill it and regenerate traceId, and the success, exit and route methods
     * copy it into each event's parameters.
     */
    public static final class EventTracker {
        public static String traceId = "";
        public static String driverId = "";
        public static String travelId = "";
        public static String orderId = "";
        public static String tripId = "";
        public static String scene = "";

        /**
         * Same MD5 steps as the outer setTraceId, but the result goes to EventTracker.traceId.
         */
        public static void generateTraceId() {
            StringBuilder d = new StringBuilder();
            StringBuilder deviceID = d.append(MapUtil.getDDFP());
            long time = HWSystem.currentTime();
            StringBuilder timeSB = deviceID.append(String.valueOf(time));
            int random = Math.abs(new Random().nextInt());
            StringBuilder randomSB = timeSB.append(random);

            String temp = randomSB.toString();
            byte[] btInput = null;
            try {
                MessageDigest mdInst = MessageDigest.getInstance("MD5");

                btInput = mdInst.digest(temp.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < btInput.length; i++) {
                    int v = btInput[i];
                    if (v < 0) {
                        v += 256;
                    }
                    if (v < 16) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(v));
                }
                traceId = sb.toString().toUpperCase();
            } catch (Exception e) {
                // On failure EventTracker.traceId keeps its previous value.
                CrashReporter.report(e);
            }
        }

        /**
         * Sends the event with no parameter map, unlike sendEvent.
         */
        public static void trackEvent(String event) {
            Omega.trackEvent(event);
        }

        public static void trackExit() {
            // Passing null makes trackExit fall back to the scene stored by the last nav-start
            // call.
            trackExit(null);
        }


        public static void trackNavStart(String driverId, String travelId, String orderId, String scene, String tripId) {
            EventTracker.driverId = driverId;
            EventTracker.travelId = travelId;
            EventTracker.orderId = orderId;
            EventTracker.tripId = tripId;
            EventTracker.scene = scene;
            // traceId is regenerated before the parameters are built, so the start event and every
            // later event until the next start carry the new id.
            generateTraceId();
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            sendEvent(navStartEvent, params);
        }

        public static void sendEvent(String event, Map<String, Object> params) {
            Omega.trackEvent(event, params);
        }

        /**
         * Reports a route failure using the context stored at nav start. The scene argument is
         * sent as session_seq, while the "scene" parameter carries errorMessage, or the stored
         * scene when errorMessage is null.
         */
        public static void trackRouteFail(String errorMessage,String errorCode, int routeSearchType, String scene) {
            // 20001 类型不上报
            if(20001 == routeSearchType){
                return;
            }
            // Type 1 with error code 31005 is also skipped. errorCode must be non-null when the
            // type is 1, because equals is called on it.
            if(1 == routeSearchType  &&  errorCode.equals("31005")){
                return;
            }

            Map<String,Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("error_code", errorCode);
            // The sign is dropped, so a routeSearchType of -3 is reported as "3"; the log line
            // below still prints the signed value.
            params.put("event_type", String.valueOf(Math.abs(routeSearchType)));
            params.put("session_seq", scene);
            if(errorMessage != null){
                params.put("scene", errorMessage);
            }else {
                params.put("scene", EventTracker.scene);
            }
            params.put("traceid", traceId);
            sendEvent(routeFailEvent, params);
            HWLog.log("hw","trackFirstRouteRequest_Failed:" + "event_type=" + routeSearchType + ", " + "error_code=" + errorCode + ", session_seq=" + scene);

        }

        /**
         * Passes a null scene, so both the stored scene and the start event's scene become null.
         */
        public static void trackNavStartSimple(String driverId, String travelId, String orderId) {
            trackNavStartWithScene(driverId, travelId, orderId, null);
        }

        /**
         * Sends the stored ids including tripId; a null scene falls back to the stored scene.
         */
        public static void trackSuccess(String scene) {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if(scene != null){
                params.put("scene", scene);
            }else {
                params.put("scene", EventTracker.scene);
            }

            params.put("traceid", traceId);
            sendEvent(navSuccessEvent, params);
        }

        public static void trackSuccessDefault() {
            trackSuccess(null);
        }

        /**
         * Builds the same parameters as trackSuccess but sends them under the exit event name.
         */
        public static void trackExit(String scene) {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if(scene != null){
                params.put("scene", scene);
            }else {
                params.put("scene", EventTracker.scene);
            }

            params.put("traceid", traceId);
            sendEvent(navExitEvent, params);
        }

        /**
         * Unlike trackRouteFail, only type 20001 is skipped here. routeCode is sent as ret_code,
         * and the scene and session_seq mapping is the same.
         */
        public static void trackRouteSuccess(String routeCode,String errorMessage, int routeSearchType, String scene) {
            if(20001 == routeSearchType){
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("ret_code", routeCode);
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(routeSearchType)));
            params.put("session_seq", scene);
            if(errorMessage != null){
                params.put("scene", errorMessage);
            }else {
                params.put("scene", EventTracker.scene);
            }

            params.put("traceid", traceId);
            sendEvent(routeSuccessEvent, params);
            HWLog.log("hw","trackFirstRouteRequest_Success:" + "event_type=" + routeSearchType + ", session_seq=" + scene);

        }

        /**
         * Same parameters as trackRouteSuccess without a result code, sent under the route request
         * event name.
         */
        public static void trackRouteRequest(String errorMessage, int routeSearchType,String scene) {
            if(20001 == routeSearchType){
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(routeSearchType)));
            params.put("session_seq", scene);
            if(errorMessage != null){
                params.put("scene", errorMessage);
            }else {
                params.put("scene", EventTracker.scene);
            }

            params.put("traceid", traceId);
            sendEvent(routeRequestEvent, params);
            HWLog.log("hw","trackFirstRouteRequest_Request:" + "event_type=" + routeSearchType + ", session_seq=" + scene);

        }

        /**
         * Unlike trackNavStart, this leaves tripId untouched, so success and exit events still
         * send the tripId from an earlier trackNavStart.
         */
        public static void trackNavStartWithScene(String driverId, String travelId, String orderId, String scene) {
            EventTracker.driverId = driverId;
            EventTracker.travelId = travelId;
            EventTracker.orderId = orderId;
            EventTracker.scene = scene;
            generateTraceId();
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            sendEvent(navStartEvent, params);
        }


    }

}
