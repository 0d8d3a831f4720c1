/*
 * Watches three broadcast-order events and reports those that take too long: the order cache not
 * being cleared, the broadcast-order page not opening, and the in-trip page not opening. One
 * experiment toggle sets a timeout for each watch, plus a second cache timeout, and a timeout of
 * zero turns that watch off. A start call records the oid, and for the page watches also whether
 * the app was in the background and whether a popup was showing, then schedules a Runnable with
 * the timeout as its delay. A stop call cancels the Runnable. If it runs first, the same map goes
 * to two tracking events. All state lives in one companion, so only one order per watch is tracked
 * at a time.
 */
package com.didi.sdk.business.core.broadorder.track

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ExperimentApi
import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.OrderPageChecker
import com.didi.sdk.tools.utils.DownloadListener
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.TextUtil
import com.didichuxing.apollo.sdk.IToggle
import qg.DownloadTask
import ug.PopupManager

/** 播单技术指标监控埋点工具类 */
class BroadOrderTechOmegaUtil {
  /**
   * The companion holds every timeout and tracking field, listens for toggle updates, and takes
   * activity-creation callbacks for the in-trip page watch.
   */
  companion object : ExperimentApi.ToggleListener, Application.ActivityLifecycleCallbacks {
    private const val TAG = "HhBroadOrderTechOmegaUtil -> "

    /**
     * A toggle update takes the same path as the first read in init, so all four timeouts are
     * replaced and logged again.
     */
    override fun onToggleChanged(toggle: IToggle) = applyToggle(toggle)

    /**
     * Reads the four timeouts and logs whether each watch is on. Any value that is not positive
     * leaves its watch off, because every start and report method returns early on a timeout of
     * zero or less.
     */
    private fun applyToggle(toggle: IToggle) {
      if (toggle.isAllowed) {
        // Experiment values are in seconds and stored in milliseconds; a value of 30 becomes
        // 30000. A missing experiment gives 0.
        orderCacheTimeout = (toggle.experiment?.getValue("broadorder_cache_timeout", 0) ?: 0) * 1000L // 单位：秒
        orderCacheTimeoutV2 =
          (toggle.experiment?.getValue("broadorder_cache_timeout_v2", 0) ?: 0) * 1000L // 单位：秒
        // An equal V2 timeout would fire at the same moment as V1 and send the same report twice,
        // so V2 is turned off in that case.
        if (orderCacheTimeoutV2 > 0 && orderCacheTimeoutV2 == orderCacheTimeout) {
          orderCacheTimeoutV2 = 0
          BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控V2因超时时间与V1相同，已禁用！！！")
        }
        broadOrderPageShowTimeout =
          (toggle.experiment?.getValue("broadorder_show_timeout", 0) ?: 0) * 1000L // 单位：秒
        orderServingPageShowTimeout =
          (toggle.experiment?.getValue("orderserving_show_timeout", 0) ?: 0) * 1000L // 单位：秒
      } else {
        // With the toggle off, every watch is disabled, and Runnables that are already pending
        // report nothing when they run.
        orderCacheTimeout = 0
        orderCacheTimeoutV2 = 0
        broadOrderPageShowTimeout = 0
        orderServingPageShowTimeout = 0
      }
      if (orderCacheTimeout > 0) {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控已开启，超过${orderCacheTimeout}毫秒未清理时上报")
      } else {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控已禁用")
      }
      if (orderCacheTimeoutV2 > 0) {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控V2已开启，超过${orderCacheTimeoutV2}毫秒未清理时上报")
      } else {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控V2已禁用")
      }
      if (broadOrderPageShowTimeout > 0) {
        BusinessLogger.getLogger().info("${TAG}播单页拉起异常监控已开启，超过${broadOrderPageShowTimeout}毫秒未打开时上报")
      } else {
        BusinessLogger.getLogger().info("${TAG}播单页拉起异常监控已禁用")
      }
      if (orderServingPageShowTimeout > 0) {
        BusinessLogger.getLogger().info("${TAG}行程中页拉起异常监控已开启，超过${orderServingPageShowTimeout}毫秒未打开时上报")
      } else {
        BusinessLogger.getLogger().info("${TAG}行程中页拉起异常监控已禁用")
      }
    }

    /**
     * 播单缓存清理超时监控
     */
    private var orderCacheTimeout: Long = 0
    /**
     * Both cache Runnables share this oid, so the oid from the latest start is the one reported.
     */
    private var trackingOrderCacheOid: String? = null
    /**
     * The oid and timeout are read when the task runs, not when it is scheduled. If the toggle
     * sets the timeout to 0 in between, the report is dropped.
     */
    private val trackOrderCacheTask = Runnable { reportOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeout) }

    /**
     * 播单缓存清理超时监控V2
     */
    private var orderCacheTimeoutV2: Long = 0
    private val trackOrderCacheTaskV2 = Runnable { reportOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeoutV2) }

    @JvmStatic
    fun startOrderCacheTimeoutMonitor(oid: String?) {
      // An empty oid leaves any Runnables already scheduled untouched.
      if (TextUtil.isEmpty(oid)) {
        return
      }
      // The oid is cleared first, so with both timeouts off, a Runnable left over from earlier
      // finds an empty oid and reports nothing.
      trackingOrderCacheOid = null
      if (orderCacheTimeout > 0) {
        BusinessLogger.getLogger().info("${TAG}开始监控：播单缓存清理超时异常 $oid")
        trackingOrderCacheOid = oid
        Schedulers.schedule(trackOrderCacheTask, orderCacheTimeout) // V1
      } else {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控未启用")
      }
      if (orderCacheTimeoutV2 > 0) {
        BusinessLogger.getLogger().info("${TAG}开始监控V2：播单缓存清理超时异常 $oid")
        trackingOrderCacheOid = oid
        Schedulers.schedule(trackOrderCacheTaskV2, orderCacheTimeoutV2) // V2
      } else {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控V2未启用")
      }
    }

    @JvmStatic
    fun stopOrderCacheTimeoutMonitor(oid: String?) {
      BusinessLogger.getLogger().info("${TAG}停止监控：播单缓存清理超时异常")
      // Both tasks are cancelled whatever oid is passed in.
      Schedulers.cancel(trackOrderCacheTask)
      Schedulers.cancel(trackOrderCacheTaskV2)
    }

    /**
     * The timeout is checked before the oid, so a disabled watch only logs and never looks at the
     * oid.
     */
    private fun reportOrderCacheTimeout(oid: String?, timeout: Long) {
      if (timeout <= 0) {
        BusinessLogger.getLogger().info("${TAG}播单缓存清理超时监控未启用")
        return
      }
      if (TextUtil.isEmpty(oid)) {
        return
      }
      BusinessLogger.getLogger().info("${TAG}播单缓存超时（${timeout}）未清理!!!")
      mapOf("oid" to oid,
        "type" to 1,
        "bo_cache_timeout" to timeout
      ).let {
        OmegaTracker.getInstance().track("tech_broadorder_err", it)
        OmegaTracker.getInstance().track("hh_broadorder_err_bt", it)
      }
      // Only the V1 Runnable is cancelled here.
      Schedulers.cancel(trackOrderCacheTask)
    }

    /**
     * 播单页拉起异常监控
     */
    private var broadOrderPageShowTimeout: Long = 0
    private var trackingBroadOrderPageOid: String? = null
    /**
     * These two flags are captured at start so the report describes the app as it was when the
     * page was asked for.
     */
    private var trackingBroadOrderPageAppOnBackground = false // 应用是否处于后台
    private var trackingBroadOrderPageAssistWindowShowing = false // 辅助窗口是否正在显示
    private val trackBroadOrderPageShowTask = Runnable {
      reportBroadOrderPageShowFailure(trackingBroadOrderPageOid, broadOrderPageShowTimeout)
    }

    /** 启动监控：播单页拉起异常 */
    @JvmStatic
    fun startBroadOrderPageMonitor(oid: String?) {
      if (broadOrderPageShowTimeout <= 0) {
        BusinessLogger.getLogger().info("${TAG}播单页拉起异常监控未启用")
        return
      }
      if (TextUtil.isEmpty(oid)) {
        return
      }
      BusinessLogger.getLogger().info("${TAG}开始监控：播单页拉起异常 $oid")
      trackingBroadOrderPageOid = oid
      // Any exception while reading app or popup state is caught, and the flags then keep their
      // earlier values.
      runCatching {
        val appContext = BusinessContext.getInstance().appContext
        trackingBroadOrderPageAppOnBackground = DownloadListener.AppState.isAppBackground(appContext)
        trackingBroadOrderPageAssistWindowShowing = PopupManager.getCurrentDialog().isShowing
      }
      Schedulers.schedule(trackBroadOrderPageShowTask, broadOrderPageShowTimeout)
    }

    /** 停止监控：播单页拉起异常 */
    @JvmStatic
    fun stopBroadOrderPageMonitor(oid: String?) {
      BusinessLogger.getLogger().info("${TAG}停止监控：播单页拉起异常")
      trackingBroadOrderPageOid = null
      Schedulers.cancel(trackBroadOrderPageShowTask)
    }

    /**
     * Called by the scheduled task with the configured timeout, and also callable from outside.
     */
    @JvmStatic
    fun reportBroadOrderPageShowFailure(oid: String?, timeout: Long) {
      // This checks the configured timeout, not the timeout argument, so an outside call still
      // needs the watch to be enabled.
      if (broadOrderPageShowTimeout <= 0) {
        BusinessLogger.getLogger().info("${TAG}播单页拉起异常监控未启用")
        return
      }
      if (TextUtil.isEmpty(oid)) {
        return
      }
      BusinessLogger.getLogger().info("${TAG}播单页拉起失败!!!（oid：$oid，超时时间：$timeout）")
      // A timeout of zero or less means the call did not come from the timer, so the flags are
      // read again at this moment instead of using the values captured at start.
      if (timeout <= 0) {
        runCatching {
          val appContext = BusinessContext.getInstance().appContext
          trackingBroadOrderPageAppOnBackground = DownloadListener.AppState.isAppBackground(appContext)
          trackingBroadOrderPageAssistWindowShowing = PopupManager.getCurrentDialog().isShowing
        }
      }
      mapOf("oid" to oid,
        "type" to 2,
        "bo_show_timeout" to timeout,
        "is_background" to trackingBroadOrderPageAppOnBackground,
        "is_as_window_showing" to trackingBroadOrderPageAssistWindowShowing
      ).let {
        OmegaTracker.getInstance().track("tech_broadorder_err", it)
        OmegaTracker.getInstance().track("hh_broadorder_err_bt", it)
      }
      // Clearing the oid and cancelling the task makes one report end the watch.
      trackingBroadOrderPageOid = null
      Schedulers.cancel(trackBroadOrderPageShowTask)
    }

    /**
     * 行程中页拉起异常
     */
    private var orderServingPageShowTimeout: Long = 0
    private var trackingOrderServingPageOid: String? = null
    private var trackingOrderServingPageAppOnBackground = false // 应用是否处于后台
    private var trackingOrderServingPageAssistWindowShowing = false // 辅助窗口是否正在显示
    private val trackOrderServingPageShowTask = Runnable {
      reportOrderServingPageShowFailure(trackingOrderServingPageOid, orderServingPageShowTimeout)
    }

    /** 启动监控：行程中页拉起异常 */
    @JvmStatic
    fun startOrderServingPageMonitor(oid: String?) {
      if (orderServingPageShowTimeout <= 0) {
        BusinessLogger.getLogger().info("${TAG}行程中页拉起异常监控未启用")
        return
      }
      if (TextUtil.isEmpty(oid)) {
        return
      }
      BusinessLogger.getLogger().info("${TAG}开始监控：行程中页拉起异常 $oid")
      trackingOrderServingPageOid = oid
      runCatching {
        val appContext = BusinessContext.getInstance().appContext
        trackingOrderServingPageAppOnBackground = DownloadListener.AppState.isAppBackground(appContext)
        trackingOrderServingPageAssistWindowShowing = PopupManager.getCurrentDialog().isShowing
      }
      Schedulers.schedule(trackOrderServingPageShowTask, orderServingPageShowTimeout)
      // Listening for new activities lets the in-trip watch end itself when the target page is
      // created, since there is no public stop method.
      registerLifecycleCallbacks()
    }

    /** 停止监控：行程中页拉起异常 */
    @JvmStatic
    private fun stopOrderServingPageTracking(oid: String?) {
      BusinessLogger.getLogger().info("${TAG}停止监控：行程中页拉起异常 $oid")
      trackingOrderServingPageOid = null
      Schedulers.cancel(trackOrderServingPageShowTask)
      unregisterLifecycleCallbacks()
    }

    @JvmStatic
    private fun reportOrderServingPageShowFailure(oid: String?, timeout: Long) {
      // The callbacks are removed before the early returns, so a disabled watch or an empty oid
      // still stops listening.
      unregisterLifecycleCallbacks()
      if (orderServingPageShowTimeout <= 0) {
        BusinessLogger.getLogger().info("${TAG}行程中页拉起异常监控未启用")
        return
      }
      if (TextUtil.isEmpty(oid)) {
        return
      }
      BusinessLogger.getLogger().info("${TAG}行程中页拉起失败!!!（oid：$oid，超时时间：$timeout）")
      mapOf("oid" to oid,
        "type" to 3,
        "os_show_timeout" to timeout,
        "is_background" to trackingOrderServingPageAppOnBackground,
        "is_as_window_showing" to trackingOrderServingPageAssistWindowShowing
      ).let {
        OmegaTracker.getInstance().track("tech_broadorder_err", it)
        OmegaTracker.getInstance().track("hh_broadorder_err_bt", it)
      }
      trackingOrderServingPageOid = null
      Schedulers.cancel(trackOrderServingPageShowTask)
    }

    /**
     * The companion itself is the callback, and only onActivityCreated does anything.
     */
    private fun registerLifecycleCallbacks() {
      BusinessContext.getInstance().application.registerActivityLifecycleCallbacks(this)
    }

    private fun unregisterLifecycleCallbacks() {
      BusinessContext.getInstance().application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * 浮窗前后台信息监控（已停用）
     */
    @JvmStatic
    fun reportOpenFromBackground(isOpenFromBackground: Boolean) {
    }

    /**
     * 浮窗落地后前后台状态监控（已停用）
     */
    @JvmStatic
    fun reportFloatWindowState(isFloatWindowVisible: Boolean, isAppBackGround: Boolean) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    /**
     * The watch stops when either the broadcast-order page or the in-trip activity is created, so
     * reaching either page counts as the page having opened.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      if (DownloadTask.getInstance().isInBroadOrderPage(activity) ||
        OrderPageChecker.getInstance().isOrderServingActivity(activity)
      ) {
        stopOrderServingPageTracking(trackingOrderServingPageOid)
      }
    }

    /**
     * This runs on first use of the companion. Passing this to getToggle subscribes it to later
     * updates, so timeouts are set before any start method reads them.
     */
    init {
      applyToggle(
        ExperimentManager.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
      )
    }
  }
}
