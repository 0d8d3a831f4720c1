/*
 * Tracks whether the device can reach the internet and reports when it cannot.
 * refreshNetworkState, throttled by a remote-config interval, posts a check to a background
 * dispatcher; the check first asks ConnectivityManager for a validated internet-capable network
 * and, only if that fails, makes an HTTP probe. The result lands in isOnline, and an offline
 * result is reported along with the latest business state and message, which arrive through the
 * BizStateListener callback once registerBizListener has added this object to BizManager. One
 * shared instance is created lazily through the holder class.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServiceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {

    /**
     * Starts true, so reads before the first finished check assume the device is online; it is
     * written from the dispatcher thread.
     */
    public boolean isOnline = true;

    /**
     * Zero means no check has finished yet, which bypasses the throttle in refreshNetworkState.
     */
    public long lastCheckTime = 0;


    public BizState bizState = null;

    public String message = "";

    /**
     * Holder idiom: the JVM initializes this class on first access to getInstance, creating the
     * instance lazily and once.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * loSource is not used; state and message are kept only to be attached to the offline report.
     */
    @Override
    public void onBizStateChanged(BizState newState, String loSource, String msg) {
        bizState = newState;
        message = msg;
    }


    /**
     * A missing manager, no active network or null capabilities all give false; the network must
     * have both INTERNET and VALIDATED to count.
     */
    public boolean checkActiveNetwork(Context context) {
        boolean returnValue = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        // 获取网络连接的信息
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        // 判断网络是否具备 NET_CAPABILITY_INTERNET 且已通过 NET_CAPABILITY_VALIDATED 验证
        returnValue = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        return returnValue;
    }

    /**
     * Registration happens only while the network-check config is enabled; otherwise bizState
     * stays null.
     */
    public void registerBizListener() {
        boolean networkCheckEnabled = ApolloProxy.getInstance().getNetworkCheckConfig().enabled;
        if (!networkCheckEnabled) {
            return;
        }
        BizManager.getInstance().addListener(this);
    }

    public void unregisterBizListener() {
        boolean networkCheckEnabled = ApolloProxy.getInstance().getNetworkCheckConfig().enabled;
        if (!networkCheckEnabled) {
            return;
        }
        BizManager.getInstance().removeListener(this);
    }


    /**
     * The cheap local check runs first and the HTTP probe only when it fails; the probe can block
     * up to the connect timeout, hence the worker-thread annotation.
     */
    @WorkerThread
    public boolean isNetworkAvailable(Context context) {
        // 通过 ConnectivityManager 判断基本的网络连接性
        if (checkActiveNetwork(context)) {
            return true; // 网络接口和连接状态都有效，网络可用
        }
        // 再通过网络请求的方式确认是否能访问到互联网
        return checkInternetReachable();
    }

    @WorkerThread
    public boolean checkInternetReachable() {
        // A new client is built on every call with a 10-second connect timeout; other timeouts
        // keep the library defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("https://cdn.example/static/gnss_data/generate_204")
                .build();
        try (Response response = client.newCall(request).execute()) {
            response.body().close();
            // isSuccessful is true for status 200 through 299, so a 204 or a 200 both count as
            // online; any IOException, timeouts included, counts as offline.
            return response.isSuccessful(); // 访问成功说明有网络，失败则说明没有网络
        } catch (IOException e) {
            return false; // 异常表示没有网络
        }
    }

    public void refreshNetworkState(Context context) {

        ApolloProxy.NetworkCheckConfig networkCheckConfig = ApolloProxy.getInstance().getNetworkCheckConfig();
        boolean networkCheckEnabled = networkCheckConfig.enabled;
        if (!networkCheckEnabled || Config.isNetworkCheckDisabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        // With minIntervalMs 60000, a last check stamped at 1,000,000 ms and a call at 1,030,000
        // ms, this returns without checking.
        if (lastCheckTime != 0 && now - lastCheckTime < networkCheckConfig.minIntervalMs) {
            return;
        }
        DefaultThreadDispatcherKt.getDispatcher().post(new Runnable() {

            @Override
            public void run() {
                isOnline = DNetWorkUtils.this.isNetworkAvailable(DAppContextCache.Companion.getContext());
                LogHelper.logger.info("sIsNetworkOnline:" + isOnline);
                // The stamp is the time captured when the check was posted, and it is written only
                // after the check finishes.
                lastCheckTime = now;
                if (!isOnline) {
                    // The report uses the caller's context, while the check itself uses the cached
                    // application context.
                    OmegaUtils.reportNetworkState(false, message, bizState == null ? "" : bizState.name(), context);
                }
            }
        });
    }
}
