/*
 * Holds the SDK's process-wide state in static fields and carries one collection run from its
 * setup to its result. After init stores the application context, callers supply parameters, URLs,
 * the business handler and the result callback through setters, and isInitialized requires both
 * the context and the handler. A run ends in reportResult, which resets the session store, cancels
 * the service client, may show a success toast and logs an analytics event before dispatchResult
 * hands over to finishCollect, optionally through an interceptor. finishCollect clears the per-run
 * state and posts the result to the pending callback, which it clears so each callback gets at
 * most one result. The log, preference and localized-string helpers share a lazily created
 * uploader, preference store and locale context.
 */
package if_;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.BusinessHandler;
import com.didi.safety.onesdk.report.OneSDKLogBeanForcarface;
import com.didi.safety.onesdk.report.OnesdkLogBean;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.dfbasesdk.logupload2.LogUploader;
import com.didichuxing.omega.sdk.Omega;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import bz.ThreadHelper;

import dz.DeviceIdStore;
import dz.ModuleInitializer;
import dz.SecurityStore;
import dz.SessionStore;
import dz.SpStore;

import ez.DeviceIdProvider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import my.ContextHolder;

import org.json.JSONObject;

import p30.DeviceInfo;

import re.CollectCallback;
import re.CollectRequest;
import re.CollectTask;

import te0.SecurityUtil;

import ye.ResultCallback;

/**
 * OneSDK 核心控制类，管理整个SDK生命周期
 */
public class SdkCore {

    /**
     * Created on first use by getLogUploader with double-checked locking; volatile lets other
     * threads see the finished instance.
     */
    public static volatile LogUploader logUploader;
    /**
     * Null until init runs; isInitialized, the preference store and every string lookup depend on
     * it.
     */
    public static Context appContext;
    public static String sessionId = null;
    public static volatile SpStore spStore;
    /**
     * Nulled by finishCollect at the end of each run, which makes isInitialized false until a
     * handler is set again.
     */
    public static BusinessHandler businessHandler;
    /**
     * Consulted only by dispatchResult and detached before its deferred finish runs, so it applies
     * to a single result.
     */
    public static ResultInterceptor interceptor;
    /**
     * Cleared by finishCollect; isBusy reports it only while the SDK is initialized.
     */
    public static AtomicBoolean busy = new AtomicBoolean(false);
    public static List<CollectTask> pendingTasks = new ArrayList<>();
    /**
     * finishCollect reads and nulls this before posting, so a later finish finds no callback.
     */
    public static CollectCallback pendingCallback;
    public static JSONObject extraData;
    public static OneSdkParam sdkParam;
    /**
     * Context configured with the locale from sdkParam, built on the first localized lookup and
     * reset by finishCollect so the next run rebuilds it with its own locale.
     */
    public static Context localeContext;
    public static boolean debugEnabled;
    /**
     * Holds a trailing slash when non-empty; resolveBaseUrl prefers it over the server URL.
     */
    public static String customBaseUrl;
    public static String serverUrl;
    public static String apiUrl;
    public static String sdkVersion;
    public static int flowType;
    /**
     * Stays -1 until assigned; it is logged as alive_plan for face business types and decides the
     * result source.
     */
    public static int alivePlan = -1;
    /**
     * Copied into global biometric results; any other value is logged as a downgrade in
     * reportResult.
     */
    public static AUTHENTICATION_TYPE authType = AUTHENTICATION_TYPE.BIOMETRIC;
    public static String clientId;
    public static boolean trackingEnabled;
    /**
     * Passed to the uploader's configure call each time setApiUrl runs.
     */
    public static boolean autoSave = true;
    public static String processType;
    public static boolean silentUpload;
    public static String extraLabel;
    public static String extraValue;
    public static long lastUploadTime = -1;
    /**
     * Keeps NaN and infinite floats, leaves HTML characters unescaped and pretty-prints its
     * output.
     */
    public static Gson gson = new GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create();
    /**
     * Goes through getLogUploader, so it works before init because the uploader is created on
     * demand.
     */
    public static void log(String message) {
        getLogUploader().logMessage(message);
    }

    public static void setDebugEnabled(boolean b) {
        debugEnabled = b;
    }

    public static void setSdkParam(OneSdkParam param) {
        sdkParam = param;
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static void setFlowType(int ft) {
        flowType = ft;
    }

    /**
     * A null URL fails the isEmpty check in reportLogTo, so the event goes to the uploader's
     * default destination.
     */
    public static void reportLog(OnesdkLogBean data) {
        reportLogTo(null, data);

    }

    /**
     * Stamps the event with the current client time; a null or empty url uses the default upload
     * path, and any other value is passed to uploadTo.
     */
    public static void reportLogTo(String url, OnesdkLogBean data) {
        data.client_timestamp = System.currentTimeMillis();
        if (DeviceInfo.isDebug(getAppContext())) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            sb.append("--------");
            sb.append(data.eventid);
            sb.append("-------------------------------------------");
            gson.toJson(data);
        }
        if (TextUtils.isEmpty(url)) {
            getLogUploader().upload(data);
        } else {
            getLogUploader().uploadTo(data, url, null);
        }

    }

    /**
     * Same timestamping as reportLogTo, but always sent to the default destination.
     */
    public static void reportForcarfaceLog(OneSDKLogBeanForcarface data){
        data.client_timestamp = System.currentTimeMillis();
        if (DeviceInfo.isDebug(getAppContext())) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            sb.append("--------");
            sb.append(data.eventid);
            sb.append("-------------------------------------------");
            gson.toJson(data);

        }
        getLogUploader().upload(data);
    }


    /**
     * URL-encodes the security parameter string as UTF-8; on any failure it records the exception
     * through a bury point and returns the exception message in place of the encoded string.
     */
    public static String getEncodedParams() {
        try {
            return URLEncoder.encode(SecurityUtil.buildParams(true), "UTF-8");
        } catch (Throwable e) {
            getBuryPoint().trackException(e.getMessage());
            return e.getMessage();
        }

    }

    /**
     * Returns its argument; dispatchResult calls it with null to detach the interceptor once it
     * has run.
     */
    public static ResultInterceptor attachInterceptor(ResultInterceptor interceptor) {
        SdkCore.interceptor = interceptor;
        return interceptor;
    }

    public static void setProcessType(String processType) {
        SdkCore.processType = processType;
    }

    public static OneSdkParam getSdkParam() {
        return sdkParam;
    }

    public static boolean getDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Appends a slash to a non-empty URL so paths can be joined directly, e.g. "host/api" becomes
     * "host/api/"; null or empty is stored as given, which makes resolveBaseUrl fall back to the
     * server URL.
     */
    public static void setCustomBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if ('/' != baseUrl.charAt(baseUrl.length() - 1)) {
                baseUrl += "/";
            }
        }
        customBaseUrl = baseUrl;
    }

    /**
     * Returns the service client singleton, which reportResult and sendRequest still check for
     * null.
     */
    public static ServiceClient getEngine() {
        return ServiceClient.getInstance();
    }


    /**
     * Continuation target for the interceptor; it only delegates to finishCollect.
     */
    public static void onCollectResult(final CollectRequest request, final JSONObject data) {
        finishCollect(request, data);
    }

    public static int getFlowType() {
        return flowType;
    }

    public static JSONObject getExtraData() {
        return extraData;
    }

    /**
     * Reads the device id from the provider and stores it in DeviceIdStore for later requests.
     */
    public static void initNetwork(Context context) {
        DeviceIdStore.saveDeviceId(DeviceIdProvider.getDeviceId(context));
    }

    /**
     * Records the result code through a bury point only when tracking is enabled and the code
     * differs from DEFAULT, then clears run state and delivers the result.
     */
    public static void finishCollect(CollectRequest request, JSONObject data) {
        if (trackingEnabled) {
            if (CollectRequest.DEFAULT.code != request.code) {
                getBuryPoint().C1(request.code);
            }
        }
        // The busy flag is cleared before the callback is posted, so isBusy already reads false
        // when the caller gets the result.
        busy.getAndSet(false);
        if (!pendingTasks.isEmpty()) {
            for (CollectTask task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }
        busy.getAndSet(false);
        if (!pendingTasks.isEmpty()) {
            for (CollectTask task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }
        // Logs are flushed before the run's parameters and handler are dropped.
        getLogUploader().flush();
        localeContext = null;
        businessHandler = null;
        extraData = null;
        // Clearing the handler here makes isInitialized and isBusy false until the next run sets
        // one.
        SecurityStore.getInstance().clear();
        if (pendingCallback != null) {
            final CollectResult result;
            // Global biometric runs go through buildResult, which can remap the code and adds
            // process and authentication type; other business types wrap the request code and
            // message unchanged.
            if (sdkParam != null && BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC == sdkParam.bizType) {
                result = buildResult(request, data);
            } else {
                result = new CollectResult(request.code, request.message, data);
            }
            if (sdkParam != null) {
                result.setOneId(sdkParam.oneId);
            }
            // Source is "1" only when both flowType and alivePlan equal 6; for example flowType 6
            // with alivePlan -1 gives "0".
            if(flowType != 6 || alivePlan != 6) {
                result.source = "0";
            } else {
                result.source = "1";
            }


            // The callback is copied to a final local before the field is nulled, so the posted
            // runnable keeps its target.
            final CollectCallback callback = pendingCallback;
            pendingCallback = null;
            // The result is posted as a Runnable through ThreadHelper's main handler rather than
            // delivered inside this method.
            ThreadHelper.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }

    /**
     * Builds a new BuryPoint on each call, copying id, token, business code and card list from
     * sdkParam when it is set.
     */
    public static BuryPoint getBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        if (sdkParam != null) {
            builder.oneId = sdkParam.oneId;
            builder.token = sdkParam.token;
            builder.bizCode = sdkParam.bizCode;
            builder.cardArray = sdkParam.cardArray;
        }
        return new BuryPoint(builder);
    }

    public static void setInterceptor(ResultInterceptor interceptor) {
        SdkCore.interceptor = interceptor;
    }

    /**
     * Joins a path to the server URL, which ends in a slash, dropping one leading slash so "/v1/x"
     * and "v1/x" both give the server URL plus "v1/x"; a null or empty path returns null.
     */
    public static String buildUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if ('/' != path.charAt(0)) {
            return getServerUrl() + path;
        }
        return getServerUrl() + path.substring(1);
    }

    public static void setPendingCallback(CollectCallback pendingCallback) {
        SdkCore.pendingCallback = pendingCallback;
    }

    public static String getClientId() {
        return clientId;
    }

    /**
     * Both the application context and a business handler are needed; finishCollect nulls the
     * handler after each run.
     */
    public static boolean isInitialized() {
        return appContext != null && businessHandler != null;
    }

    public static BusinessHandler getBusinessHandler() {
        return businessHandler;
    }

    public static boolean isBusy() {
        return isInitialized() && busy.get();
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static void setSessionId(String sessionId) {
        SdkCore.sessionId = sessionId;
    }

    /**
     * Same joining rule as buildUrl, but against resolveBaseUrl so a custom base URL takes
     * precedence.
     */
    public static String buildApiUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if ('/' != path.charAt(0)) {
            return resolveBaseUrl() + path;
        }
        return resolveBaseUrl() + path.substring(1);
    }

    public static OneSdkParam getCurrentSdkParam() {
        return sdkParam;
    }

    /**
     * Falls back to a built-in default host when no server URL has been set.
     */
    public static String getServerUrl() {
        return TextUtils.isEmpty(serverUrl) ? "https://sdk-server.example/" : serverUrl;
    }

    public static void setAuthType(AUTHENTICATION_TYPE authType) {
        SdkCore.authType = authType;
    }

    public static void setBusinessHandler(BusinessHandler businessHandler) {
        SdkCore.businessHandler = businessHandler;
    }

    /**
     * With a locale in sdkParam, formats through a cached context whose configuration carries that
     * locale, creating it on first use; any failure on that path, and the no-locale case, use the
     * application context's resources with the same arguments.
     */
    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        String result;
        String language = getSdkParam() == null ? null : getSdkParam().locale;
        if (!TextUtils.isEmpty(language)) {
            try {
                if (localeContext == null) {
                    Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
                    cfg.setLocale(LocaleUtil.parseLocale(getSdkParam().locale));
                    localeContext = appContext.createConfigurationContext(cfg);
                }
                Context context = localeContext;
                result = context != null ? context.getResources().getString(resId, formatArgs) : getAppContext().getResources().getString(resId, formatArgs);
            } catch (Throwable e) {
                e.printStackTrace();
                result = getAppContext().getResources().getString(resId, formatArgs);
            }
        } else {
            result = getAppContext().getResources().getString(resId, formatArgs);
        }
        return result;
    }

    /**
     * Double-checked locking on the class lock makes concurrent first calls share one uploader.
     */
    public static LogUploader getLogUploader() {
        if (logUploader == null) {
            synchronized (SdkCore.class) {
                if (logUploader == null) {
                    logUploader = new LogUploader(null);
                }
            }
        }
        return logUploader;
    }

    /**
     * Same lazy pattern; the store is built from getAppContext under the name "onesdk_sp", so a
     * call before init passes a null context.
     */
    public static SpStore getSpStore() {
        if (spStore == null) {
            synchronized (SdkCore.class) {
                if (spStore == null) {
                    spStore = new SpStore(getAppContext(), "onesdk_sp");
                }
            }
        }
        return spStore;
    }

    /**
     * Returns false when no parameters have been set.
     */
    public static boolean isCameraPermissionBackloaded() {
        return sdkParam != null && sdkParam.cameraPermissionBackloaded;
    }

    /**
     * Either of the two listed codes first removes the stored "biometric_info" entry and is
     * replaced by REDIRECT's code and message, so request code 100023 yields REDIRECT's code;
     * processType defaults to "0".
     */
    public static CollectResult buildResult(CollectRequest request, JSONObject data) {
        int resultCode = request.code;
        String message = request.message;
        if (100009 == resultCode || 100023 == resultCode) {
            getSpStore().remove("biometric_info").apply();
            resultCode = CollectRequest.REDIRECT.code;
            message = CollectRequest.REDIRECT.message;
        }

        CollectResult result = new CollectResult(resultCode, message, data);
        result.processType = TextUtils.isEmpty(processType) ? "0" : processType;
        result.authenticationType = authType;
        return result;
    }

    /**
     * The channel entry is added before the try, so it is present even if a later lookup throws
     * and the partly filled map is returned; extra entries are added last and override base keys
     * of the same name.
     */
    public static Map<String, Object> buildLogParams(Map<String, Object> extra) {
        Map<String, Object> data = new HashMap<>();
        data.put("channel", "1");
        try {
            data.put("sdk_version", getSdkVersion());
            if (getSdkParam() != null) {
                data.put("biz_code", getSdkParam().bizCode);
                data.put("biz_type", getSdkParam().bizType.ordinal());
                data.put("oneid", getSdkParam().oneId);
                if (getSdkParam().bizType == BIZ_TYPE.TYPE_FACE || getSdkParam().bizType == BIZ_TYPE.TYPE_GLOBAL_FACE) {
                    data.put("alive_plan", alivePlan);
                }
            }
            // Device fields come from the context-taking overloads once init has stored a context,
            // otherwise from the no-argument ones.
            if (getAppContext() != null) {
                data.put("model", DeviceInfo.getModel(getAppContext()));
                data.put("brand", DeviceInfo.getBrand(getAppContext()));
                data.put("os_version", DeviceInfo.getOsVersion(getAppContext()));
                data.put("app_version", DeviceInfo.getAppVersion(getAppContext()));
                data.put("package_name", DeviceInfo.getPackageName(getAppContext()));
            } else {
                data.put("model", DeviceInfo.getModel());
                data.put("brand", DeviceInfo.getBrand());
                data.put("os_version", DeviceInfo.getOsVersion());
                data.put("app_version", DeviceInfo.getAppVersion());
                data.put("package_name", DeviceInfo.getPackageName());
            }
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignore) {
        }
        return data;
    }

    /**
     * When true, reportResult skips the success toast.
     */
    public static void setSilentUpload(boolean silentUpload) {
        SdkCore.silentUpload = silentUpload;
    }

    /**
     * Same trailing-slash rule as setCustomBaseUrl, so buildUrl can append paths directly.
     */
    public static void setServerUrl(String serverUrl) {
        if (!TextUtils.isEmpty(serverUrl)) {
            if ('/' != serverUrl.charAt(serverUrl.length() - 1)) {
                serverUrl += "/";
            }
        }
        SdkCore.serverUrl = serverUrl;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void setClientId(String clientId) {
        SdkCore.clientId = clientId;
    }

    /**
     * Resets the session, stops or reports the service client, logs the outcome, and then
     * dispatches the result, which always happens last.
     */
    public static void reportResult(final CollectRequest result, JSONObject traceId) {
        SessionStore.getInstance().reset();
        ServiceClient engine = getEngine();
        // With no engine it records the client's static error code and message; otherwise it
        // cancels outstanding requests.
        if (engine == null) {
            getBuryPoint().trackError(ServiceClient.getErrorCode(), ServiceClient.getErrorMessage());
        } else {
            engine.cancel();
        }
        if (result.code == CollectRequest.DEFAULT.code) {
            if (!silentUpload) {
                ToastHelper.showShort(getAppContext(), getLocalizedString(R.string.safety_onesdk_upload_success));
            }
            // On success the per-business counter key "enCalculationCount" plus the type ordinal
            // is reset to 0 on the background handler; the runnable reads the current parameters
            // again when it runs.
            if (sdkParam != null && sdkParam.bizType != null) {
                ThreadHelper.getBackgroundHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getSpStore().putInt("enCalculationCount" + getCurrentSdkParam().bizType.ordinal(), 0).apply();
                    }
                });
            }
        }
        Map<String, Object> logParams = new HashMap<>();
        logParams.put("code", result.code);
        // Sends one event per OCR card type, overwriting ocr_type in the same map each time: two
        // cards give two events, and an empty list gives no event.
        if (sdkParam != null && sdkParam.bizType == BIZ_TYPE.TYPE_OCR && sdkParam.cardArray != null) {
            for (int i = 0; i < sdkParam.cardArray.size(); ++i) {
                logParams.put("ocr_type", sdkParam.cardArray.get(i));
                Omega.trackEvent("pub_sstg_onesdk_ex", buildLogParams(logParams));
            }
        } else if (sdkParam != null && sdkParam.bizType == BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC) {
            // isDowngrade is 1 whenever the authentication type is not BIOMETRIC; subCode and
            // subMessage are copied from the JSON when present, and read errors are ignored.
            logParams.put("isDowngrade", SdkCore.authType != AUTHENTICATION_TYPE.BIOMETRIC ? 1 : 0);
            if (traceId != null) {
                try {
                    if (traceId.has("subCode")) {
                        logParams.put("subCode", traceId.get("subCode"));
                    }
                    if (traceId.has("subMessage")) {
                        logParams.put("subMessage", traceId.get("subMessage"));
                    }
                } catch (Throwable ignore) {
                }
            }
            Omega.trackEvent("pub_sstg_onesdk_ex", buildLogParams(logParams));
        } else {
            Omega.trackEvent("pub_sstg_onesdk_ex", buildLogParams(logParams));
        }
        dispatchResult(result, traceId);
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static AUTHENTICATION_TYPE getAuthType() {
        return authType;
    }

    public static void setExtraData(JSONObject extraData) {
        SdkCore.extraData = extraData;
    }

    /**
     * Reports the result without extra JSON data.
     */
    public static void reportSimpleResult(CollectRequest result) {
        reportResult(result, null);
    }

    /**
     * A non-empty custom base URL wins; otherwise the server URL or its default is used.
     */
    public static String resolveBaseUrl() {
        return TextUtils.isEmpty(customBaseUrl) ? getServerUrl() : customBaseUrl;
    }


    /**
     * Points the uploader at the new URL and reconfigures it with the current autoSave value, so a
     * later change to autoSave takes effect only on the next call.
     */
    public static void setApiUrl(String apiUrl) {
        SdkCore.apiUrl = apiUrl;
        getLogUploader().setUploadUrl(apiUrl);
        getLogUploader().configure(apiUrl, SdkCore.autoSave);
    }

    /**
     * Stores the application context derived from the argument, while ContextHolder and DeviceInfo
     * receive the context as passed.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        ContextHolder.setContext(context);
        DeviceInfo.init(context);
        ModuleInitializer.init();
    }

    public static void setTrackingEnabled(boolean trackingEnabled) {
        SdkCore.trackingEnabled = trackingEnabled;
    }

    /**
     * Uses the same cached locale context as getFormattedString and falls back to the application
     * context when that context is null or the lookup throws.
     */
    public static String getLocalizedString(@StringRes int resId) {
        Context context;
        String language = getSdkParam() == null ? null : getSdkParam().locale;
        if (!TextUtils.isEmpty(language)) {
            try {
                if (localeContext == null) {
                    Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
                    cfg.setLocale(LocaleUtil.parseLocale(getSdkParam().locale));
                    localeContext = appContext.createConfigurationContext(cfg);
                }
                context = localeContext;
                if (context == null) {
                    context = getAppContext();
                }
                return context.getResources().getString(resId);
            } catch (Throwable e) {
                return getAppContext().getResources().getString(resId);
            }
        }
        return getAppContext().getResources().getString(resId);
    }

    /**
     * With an interceptor set, finishCollect runs only when the interceptor calls the
     * continuation, so until then the callback gets no result and the busy flag stays as it is.
     */
    public static void dispatchResult(final CollectRequest request, final JSONObject data) {
        if (interceptor != null) {
            interceptor.intercept(request, data, new Runnable() {
                @Override
                public void run() {
                    attachInterceptor(null);
                    onCollectResult(request, data);
                }
            });
        } else {
            finishCollect(request, data);
        }
    }

    /**
     * Reads appContext, so it runs with a null context if called before init.
     */
    public static void initSecurityModule() {
        SecurityUtil.init(appContext);
    }

    /**
     * Without an engine, the callback receives NOT_INITIALIZED on the caller's thread and nothing
     * is uploaded.
     */
    public static void sendRequest(byte[] bytes, int sign, String url, ResultCallback callback) {
        if (getEngine() == null) {
            callback.onResult(CollectRequest.NOT_INITIALIZED);
        } else {
            getEngine().upload(bytes, sign, url, callback);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
