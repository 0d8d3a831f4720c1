/*
 * Process-wide singleton that reports the location stream on a timer. A TimeCounter ticks every
 * uploadInterval ms, and each tick builds a CollectInfo snapshot and passes it to
 * UploadServiceController.sendNotifyUpload. Business-status changes, instantUpload, startUpload
 * and a two-minute gap between location updates all restart that single timer, and stopReporting
 * cancels it. The constructor registers the location listener and loads every FilterListener from
 * ServiceRegistry into filterOrderManager.
 */
package com.didi.sdk.business.core.locationreport;

import android.os.Bundle;

import com.didi.sdk.business.api.BusinessContext;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.locationreport.db.TrackDao;
import com.didi.sdk.business.core.locationreport.db.TrackManager;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;
import com.didi.sdk.foundation.protobuf.GPSSource;
import com.didi.sdk.tools.utils.CountDownTimerCompat;

import orderservice.DownloadTask;

import registry.ServiceRegistry;

public final class CollectLocationInfoManager {

    /**
     * 3000 ms; every branch that sets uploadInterval uses this value, so ticks come every 3 s.
     */
    private static final int DEFAULT_INTERVAL = 3000;

    /**
     * 2 * 60 * 1000 = 120000 ms of silence from the location provider before the listener restarts
     * the timer.
     */
    private static final int STALE_THRESHOLD_MS = 2 * 60 * 1000;

    /**
     * Work-state codes produced by getState and accepted by onBusinessStatusChanged.
     */
    private static final int STATUS_SERVING = 1;
    private static final int STATUS_ONLINE = 9999;
    private static final int STATUS_FINISHED = 10000;
    /**
     * Static, holding the last non-zero state passed to onBusinessStatusChanged.
     */
    private static int lastStatus = -1;


    private int uploadInterval = DEFAULT_INTERVAL;
    /**
     * Stamped by each location callback and by initUploadTimer. While it is still 0, the first
     * location update always exceeds the threshold and restarts the timer.
     */
    private long lastLocationTime;
    /**
     * Keeps a running timer when the interval is unchanged; for example, moving from online (9999)
     * to serving (1) at 3000 ms leaves the current tick schedule alone. Otherwise the timer is
     * restarted.
     */
    private void setUploadStatus(int newStatus, long newInterval) {
        if (lastCountDownInterval == newInterval && timer != null && timer.isRunning()) return;

        startCountDown(newInterval);
        lastCountDownInterval = newInterval;
    }

    /**
     * Updated only here in setUploadStatus, so restarts from startUpload, scheduleUpload or the
     * listener do not change it.
     */
    private long lastCountDownInterval = 0;

    /**
     * 定时器 定时触发提取最新的坐标进行上报
     */
    private TimeCounter timer;
    /**
     * The order is read by buildCollectInfo and getBizStatus; passing null makes getBizStatus fall
     * back to 1 or 2.
     */
    public void setCurrentOrder(FilterOrderI currentOrder) {
        LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "更新坐标流中订单信息：" + currentOrder);
        this.currentOrder = currentOrder;
    }

    private FilterOrderI currentOrder;

    private static final String LOG_TAG = "CollectLocationInfoManager -> ";

    /**
     * Stays registered for the life of the singleton, so after stopReporting a two-minute gap in
     * updates still restarts reporting.
     */
    private final LocationService.LocationListener locationListener = new LocationService.LocationListenerAdapter() {
        @Override
        public void onLocationChanged(LocationService.LocationInfo location) {
            long current = System.currentTimeMillis();
            // The timer restarts only when no location came for two minutes; each update is stamped.
            if (current - lastLocationTime > STALE_THRESHOLD_MS) {
                scheduleUpload(uploadInterval);
            }
            lastLocationTime = current;
        }
    };



    /**
     * JVM class initialization creates INSTANCE once, on the first call to getInstance.
     */
    private static final class SingletonHolder {

        private static final CollectLocationInfoManager INSTANCE = new CollectLocationInfoManager();

        private SingletonHolder() {}

        public static CollectLocationInfoManager getInstance() {
            return INSTANCE;
        }
    }

    // 返回当前的工作状态
    private int getState() {
        ordermodel.DownloadTask task = DownloadTask.getInstance().getManager().getTask();
        boolean isOnline = OnlineStateBusinessService.getInstance().isOnline();
        // Offline always gives 10000; online with no task gives 9999; online with a task gives 1.
        if (task == null) {
            return isOnline?STATUS_ONLINE:STATUS_FINISHED;
        } else {
            return isOnline?STATUS_SERVING:STATUS_FINISHED;
        }
    }

    // 当前定位来自GPS时返回GPS来源，否则视为网络定位
    private int getGpsSource() {
        LocationService.LocationInfo locationInfo = LocationProvider.getInstance().getLocation();
        if (locationInfo != null && locationInfo.isGps()) {
            return GPSSource.GPSSourceFromGPSModel.getValue();
        }
        return GPSSource.GPSSourceFromNetwork.getValue();
    }

    private final FilterOrderManager filterOrderManager = new FilterOrderManager();
    private void registerFilterListeners() {
        // Reads the registry once, at construction; listeners registered later are not added.
        for (FilterListener listener: ServiceRegistry.getServices(FilterListener.class)) {
            filterOrderManager.addFilterListener(listener);
        }
    }

    private CollectLocationInfoManager() {
        LocationProvider.getInstance().addLocationListener(locationListener);
        registerFilterListeners();
    }

    /**
     * Checks run in order, so a completed or cancelled order yields 3 even if it is also
     * transferred. Offline yields 1, transferred yields 4, pending yields 5, and online with no
     * order or any other order state yields 2.
     */
    private int getBizStatus() {
        if (!OnlineStateBusinessService.getInstance().isOnline()) {
            return 1;
        }

        if (currentOrder != null) {
            if (currentOrder.isCompleted() || currentOrder.isCancelled()) {
                return 3;
            } else if (currentOrder.isTransferred()) {
                return 4;
            } else if (currentOrder.isPending()) {
                return 5;
            }
        }

        return 2;
    }

    /**
     * Each tick triggers one upload; onFinish does nothing.
     */
    private class TimeCounter extends CountDownTimerCompat {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendNotifyUpload();
        }

        @Override
        public void onFinish() {

        }
    }

    public static final CollectLocationInfoManager getInstance() {
        return CollectLocationInfoManager.SingletonHolder.getInstance();
    }

    /**
     * 初始化定时触发器
     */
    private void scheduleUpload(long scheduled) {
        // Unlike setUploadStatus, this restarts even when the interval has not changed.
        startCountDown(scheduled);
    }

    /**
     * 最初上传的逻辑。
     */
    public void startUpload() {
        uploadInterval = DEFAULT_INTERVAL;
        LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "开始上报坐标流~startUpload，上报间隔：" + uploadInterval + "毫秒");
        startCountDown(uploadInterval);
    }

    /**
    * 开启上传定时器
     */
    private void startCountDown(long scheduled) {
        // The old timer is cancelled before it is replaced, so two timers never tick at once.
        if (timer != null) {
            timer.cancel();
        }

        // A countdown of Long.MAX_VALUE ms means ticks continue until cancel is called.
        timer = new TimeCounter(Long.MAX_VALUE, scheduled);
        timer.start();
    }

    /**
     * 业务服务状态变化，页面状态变化监听逻辑
     *
     * @param state 业务状态
     */
    public void onBusinessStatusChanged(int state) {
        // State 0 is applied but not recorded in lastStatus.
        if (state != 0) {
            lastStatus = state;
        }
        if (state == STATUS_ONLINE) {
            uploadInterval = DEFAULT_INTERVAL;
            LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "根据业务状态（" + state + ": 出车状态）更新坐标流上报间隔：" + uploadInterval + "毫秒");
        } else if (state == STATUS_FINISHED) {
            // When a task still exists, the current interval is kept.
            if (DownloadTask.getInstance().getManager().getTask() == null) {
                uploadInterval = DEFAULT_INTERVAL;
                LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "根据业务状态（" + state + ": 收车状态且未服务）更新坐标流上报间隔：" + uploadInterval + "毫秒");
            }
        } else if (state == STATUS_SERVING) {
            uploadInterval = DEFAULT_INTERVAL;
            LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "根据业务状态（" + state + ": 服务中）更新坐标流上报间隔：" + uploadInterval + "毫秒");
        }

        // Runs for every state, including unrecognized values, which keep the previous interval.
        setUploadStatus(state, uploadInterval);
    }

    /**
     * Chooses the state from the online flag alone, whether or not a task exists.
     */
    public void resetFinishServingStatus(){
        if (OnlineStateBusinessService.getInstance().isOnline()) {
            LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "根据出收车状态（已出车）重置坐标流上报间隔~resetFinishServingStatus");
            onBusinessStatusChanged(STATUS_ONLINE);
        } else {
            LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "根据出收车状态（已收车）重置坐标流上报间隔~resetFinishServingStatus");
            onBusinessStatusChanged(STATUS_FINISHED);
        }
    }

    /**
     * Does not start the timer; it only ensures a non-zero interval and stamps now, so the
     * stale-location check measures from this call.
     */
    public void initUploadTimer() {
        if (uploadInterval == 0) {
            uploadInterval = DEFAULT_INTERVAL;
        }
        lastLocationTime = System.currentTimeMillis();
    }

    /**
     * Each call reads live services, so every tick reflects the current order, location source,
     * online flag, task and business id.
     */
    public CollectInfo buildCollectInfo() {
        CollectInfo info = new CollectInfo();
        info.mOrder = currentOrder;
        info.gpsSource = getGpsSource();
        info.bizStatus = getBizStatus();
        info.state = getState();
        info.carLevel = BusinessContext.getInstance().getBusinessId();
        return info;
    }

    /**
     * 坐标流上报
     */
    public void sendNotifyUpload() {

        LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "触发坐标流上报~doSendNotifyUpload");
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_collect_info", buildCollectInfo());
        UploadServiceController.sendNotifyUpload(
                "HH_ACTION_UPLOAD_COLLECT_INFO", bundle);
    }

    public FilterOrderManager getFilterOrderManager() {
        return filterOrderManager;
    }

    public void stopReporting() {
        LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "停止上报坐标流~stopReporting");
        // The timer reference is kept; a later status change with the same interval sees it as not
        // running and restarts it.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void clearLocations() {
        TrackDao dao = TrackManager.getDao();
        // Does nothing if TrackManager has no DAO.
        if (dao != null) {
            dao.clear();
        }
    }

    public void instantUpload() {
        LocationReportBusinessServiceProviderImpl.logService(LOG_TAG, "触发坐标流立即上报~instantUpload，并重置上报间隔为：" + uploadInterval + "毫秒");
        // Restarts the timer with the current interval and drops the old schedule.
        scheduleUpload(uploadInterval);
    }
}
