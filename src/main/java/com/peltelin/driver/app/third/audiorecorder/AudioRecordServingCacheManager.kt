/*
 * Keeps a process-wide cache of in-trip orders whose audio may be recorded, plus orders whose
 * recording runs on for a number of seconds, and decides when recording should continue or the
 * trip should end. Entries live in two concurrent maps that are merged on each read, and extension
 * entries win when both maps hold the same order id. A main-looper Handler ticks once a second
 * toward the shortest remaining extension. startRecord folds the elapsed ticks into the extension
 * durations, drops expired entries, then either restarts the countdown and broadcasts a start
 * action or ends the trip. Order-list, server-extension, flag, duration and billing updates can
 * each end in a call to startRecord.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.RecordInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import qg.DownloadTask
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object AudioRecordServingCacheManager {

    const val TAG = "AudioRecordServingCacheManager -> "

    const val ACTION_RECORD_START_BY_CACHE_CHANGE = "action_record_start_by_cache_change"

    const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished"

    /**
     * Target number of seconds for the current countdown, taken from getMinExtendDuration; 0 means
     * no countdown was started.
     */
    private var mCountDownTime: Long = 0

    /**
     * Ticks counted since the countdown began; updateCacheDuration subtracts it from every
     * positive extension duration and then resets it to 0.
     */
    private var mTempStepTime: Int = 0

    /**
     * Orders of the current trip, keyed by order id; initOrderCache adds them with duration 0.
     */
    private val mRecordMap = ConcurrentHashMap<String, ServingRecordCacheModel>()

    /**
     * Orders whose recording continues, each with a remaining duration in seconds; only these
     * entries are counted down.
     */
    private var mExtendMap = ConcurrentHashMap<String, ServingRecordCacheModel>()

    const val WHAT_RECORD_COUNT_DOWN = 0x01

    /**
     * Seconds that initRecordCacheDelayDuration gives an order that is not pre-finished, picked by
     * its isOrderPreFinished argument and set by initNoCarpoolRecordDelayDuration.
     */
    private var prolongedDurationForNormal: Long = 0L

    private var prolongedDurationForPreFinish: Long = 0L

    fun initOrderCache(orderList: ArrayList<NOrderInfo>?) {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> init")
        // With extension enabled, extension entries that are not pre-finished survive a re-init
        // and keep counting down; otherwise both maps are emptied.
        if (isExtendRecordEnabled()) {
            clearRecordCache()
            clearTailwindRecordCache()
        } else {
            clearTotalRecordCache()
        }
        if (orderList == null || orderList.isEmpty()) {
            return
        }
        for (n_order_info in orderList) {
            // Meeting one such order empties the extension map at once; the trip entries added in
            // this loop are unaffected.
            if (n_order_info.shouldClearExtend()) {
                clearExtendRecordCache()
            }
            if (n_order_info.mOrderId != null && !TextUtil.isEmpty(n_order_info.mOrderId)) {
                // A Gson round trip caches a separate copy, so later changes to the caller's
                // object do not reach the cache; if the copy fails, the original object is cached
                // instead.
                try {
                    val gson = Gson()
                    val tempOrderInfo: NOrderInfo = gson.fromJson(gson.toJson(n_order_info), NOrderInfo::class.java)
                    mRecordMap[n_order_info.mOrderId] = ServingRecordCacheModel(tempOrderInfo, 0)
                } catch (exception: Exception) {
                    AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> NOrderInfo copy exception, errMessage = " + exception.message)
                    mRecordMap[n_order_info.mOrderId] = ServingRecordCacheModel(n_order_info, 0)
                }
                AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> 进入行程中的订单 order_list =" + n_order_info.mOrderId + "是否可录音" + n_order_info.isRecordable)
            }
        }
        if (DownloadTask.getInstance().isEnabled) {
            startRecord("type_record_cache_init")
        }
    }

    fun updateExtendRecordList(orderList: ArrayList<NCheckVoiceRecordResponse.Data.RecordData>?) {
        // Clearing first also stops the countdown, so null, empty or offline input leaves no
        // extension entries at all.
        clearExtendRecordCache()
        if (orderList == null || orderList.isEmpty()) {
            return
        }
        if (OrderCache.getInstance().isOffline()) {
            return
        }
        for (recordData in orderList) {
            if (recordData.orderId != null && !TextUtil.isEmpty(recordData.orderId)) {
                val time = recordData.voiceRecordExtensionTime
                // Only positive extension times are kept, e.g. 120 becomes a 120-second entry,
                // while null or 0 is skipped.
                if (time != null && time.toInt() > 0) {
                    AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> 当前延长录音的订单 order_list =" + recordData.orderId)
                    // The cached order info carries only the id, the product id and a
                    // RecordInfo(1) built from the response.
                    val tempNOrderInfo: NOrderInfo = NOrderInfo()
                    tempNOrderInfo.mOrderId = recordData.orderId
                    tempNOrderInfo.baseProductId = recordData.baseProductId
                    tempNOrderInfo.mRecordInfo = RecordInfo(1)
                    mExtendMap.put(recordData.orderId, ServingRecordCacheModel(tempNOrderInfo, time.toInt().toLong()))
                }
            }
        }
        startRecord("type_extend_record_duration_change")
    }

    /**
     * 清空所有缓存
     */
    fun clearTotalRecordCache() {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> clearTotalRecordCache")
        clearRecordCache()
        clearExtendRecordCache()
    }

    /**
     * 更新延长录音record_flag
     */
    fun updateRecordOrderCache(oid: String, orderInfo: NOrderInfo) {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> updateRecordOrderCache：oid = " + oid + ", record_flag = " + orderInfo.mRecordInfo?.flag)
        // Empty or uncached ids are ignored.
        if (isOrderNotCached(oid)) {
            return
        }
        getAllRecordMap()[oid]?.run {
            // Recording is re-evaluated only when updateOrderInfo returns true.
            if (updateOrderInfo(orderInfo)) {
                startRecord("type_record_flag_change")
            }
        }
    }

    /**
     * 根据 oid 更新缓存延长时间
     */
    fun initRecordCacheDelayDuration(oid: String, duration: Long, isOrderPreFinished: Boolean = false) {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> initRecordCacheDelayDuration：oid = " + oid + ", duration = " + duration + ", isOrderPreFinished = " + isOrderPreFinished)
        if (isOrderNotCached(oid)) {
            return
        }
        val model = getAllRecordMap()[oid] ?: return
        // Elapsed ticks are applied before the new duration is set, so they are not later
        // subtracted from it.
        updateCacheDuration()

        // A pre-finished order takes the passed duration, or is removed when that is 0 or less;
        // any other order ignores duration and takes the configured prolonged seconds.
        if (model.orderInfo.isPreFinished) {
            if (duration > 0) {
                model.updateDuration(duration)
            } else {
                deleteOrderRecord(oid)
            }
        } else {
            model.updateDuration(if (isOrderPreFinished) prolongedDurationForPreFinish else prolongedDurationForNormal)
        }

        startRecord("type_record_duration_change")
    }

    fun getAllRecordMap(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        // The copy holds the same model objects, so changing a model read from it changes the
        // cached one, while adding or removing keys does not; extension entries overwrite trip
        // entries with the same id.
        val mergeMap = ConcurrentHashMap<String, ServingRecordCacheModel>(mRecordMap)
        mergeMap.putAll(mExtendMap)
        return mergeMap
    }

    /**
     * 订单不存在记录缓存中
     */
    private fun isOrderNotCached(oid: String): Boolean {
        return TextUtil.isEmpty(oid) || getAllRecordMap().isEmpty() || !getAllRecordMap().containsKey(oid)
    }

    fun clearRecordCache() {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> clearRecordCache")
        mRecordMap.clear()
    }

    /**
     * True on an empty cache, so having no orders counts as finished.
     */
    fun isAllRecordFinished() = getAllRecordMap().isEmpty() || getAllRecordMap().values.all { it.orderInfo.isFinished }

    private fun deleteOrderRecord(oid: String) {
        if (isOrderNotCached(oid)) {
            return
        }
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> delete： oid = $oid")
        // The id is removed from both maps, because the merged view may have found it in either.
        mExtendMap.remove(oid)
        mRecordMap.remove(oid)
    }

    /**
     * Which order comes first follows the map's iteration order, not insertion order.
     */
    fun getFirstOrderInfo() = getAllRecordMap().values.firstOrNull()?.orderInfo

    /**
     * Returns 0 when no cached order is recordable; otherwise the smallest positive duration among
     * recordable extension entries, e.g. recordable 40 and 0 plus a non-recordable 10 give 40.
     */
    fun getMinExtendDuration() = if (!hasValidRecord()) 0L else mExtendMap.values.filter { it.orderInfo.isRecordable && it.duration > 0}.minByOrNull { it.duration }?.duration ?: 0L

    fun moveRecordsToExtend() {
        // Trip entries replace extension entries with the same id, then the trip map is emptied.
        mExtendMap.putAll(mRecordMap)
        mRecordMap.clear()
    }

    fun getValidOrderIdList(): List<String>? {
        // Null, not an empty list, signals that no order is recordable.
        if (!hasValidRecord()) {
            return null
        }
        val oidList = ArrayList<String>()
        getAllRecordMap().values.forEach {
            if (it.orderInfo.isRecordable) {
                oidList.add(it.orderInfo.mOrderId)
            }
        }
        return oidList
    }

    private fun startCountDownByDelay() {
        // Counting restarts from zero toward the shortest extension; with no positive duration no
        // message is sent and nothing is counted.
        mCountDownTime = getMinExtendDuration()
        mTempStepTime = 0
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> startCountDownByDelay：time = $mCountDownTime")
        if (mCountDownTime > 0) {
            mHandler.sendEmptyMessage(WHAT_RECORD_COUNT_DOWN)
        }
    }

    /**
     * Each message adds one tick and re-posts itself one second later until the target is reached;
     * it then calls startRecord, which applies the elapsed ticks.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_RECORD_COUNT_DOWN) {
                mTempStepTime++
                if (mTempStepTime >= mCountDownTime) {
                    AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> 延长录音结束，时长 = ${mTempStepTime}秒")
                    startRecord("type_count_down_finish")
                } else {
                    sendEmptyMessageDelayed(WHAT_RECORD_COUNT_DOWN, 1000L)
                }
            }
        }
    }

    private fun updateCacheDuration() {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> updateCacheDuration mTempStepTime = $mTempStepTime")
        // Pending ticks are dropped first so the handler cannot keep counting while durations are
        // rewritten.
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        if (mTempStepTime <= 0) {
            return
        }
        // After 30 ticks, durations 90 and 25 become 60 and a deleted entry; removing from a
        // ConcurrentHashMap while iterating its values does not throw.
        mExtendMap.values.forEach {
            if (it.duration > 0) {
                AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> updateCacheDuration 更改延长前" + it.orderInfo.mOrderId + "时间" + it.duration)
                if (it.duration - mTempStepTime > 0) {
                    it.duration = it.duration - mTempStepTime
                    AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> updateCacheDuration 更改延长后" + it.orderInfo.mOrderId + "时间" + it.duration)
                } else {
                    deleteOrderRecord(it.orderInfo.mOrderId)
                }
            }
        }
        mTempStepTime = 0
    }

    fun clearTailwindRecordCache() {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> clearTailwindRecordCache")
        // Only pre-finished extension entries are removed, through the keys view, which removes
        // them from the map itself; the countdown keeps running.
        val tempTailwindData = mExtendMap.filter { it.value.orderInfo.isPreFinished }
        mExtendMap.keys.removeAll(tempTailwindData.keys)
    }

    fun clearExtendRecordCache() {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> clearExtendRecordCache")
        mExtendMap.clear()
        // Stopping the handler and zeroing both counters discards any elapsed ticks, since no
        // extension entry is left to apply them to.
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        mCountDownTime = 0
        mTempStepTime = 0
    }

    /**
     * True only if at least one cached order, in either map, is recordable.
     */
    fun hasValidRecord() = getAllRecordMap().isNotEmpty() && getAllRecordMap().values.any { it.orderInfo.isRecordable }

    fun startRecord(type: String) {
        // When tryStartRecordDelayed returns true, this call does nothing more.
        if (ServingRecordDelayHelper.tryStartRecordDelayed(type)) {
            return
        }
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> startRecord type： $type")
        // Durations are brought up to date first, since the expired entries removed there can
        // leave the cache empty and end the trip.
        updateCacheDuration()
        if (getAllRecordMap().isEmpty()) {
            onTravelEnd()
        } else {
            startCountDownByDelay()
            BroadcastUtil.sendBroadcast(ACTION_RECORD_START_BY_CACHE_CHANGE)
        }
    }

    fun onTravelEnd() {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> onTravelEnd")
        if (isExtendRecordEnabled()) {
            // With extension enabled, trip orders move into the extension map so the countdown
            // started below covers them; otherwise the trip map stays as it is.
            moveRecordsToExtend()
        }
        updateCacheDuration()
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    fun getRelatedTravelOrderIds(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        AudioRecorderInitHelper.Logger2.log("AudioRecordServingCacheManager -> getRelatedTravelOrderIds = " + mExtendMap.size)
        // Returns the live extension map, not a copy, so callers' changes alter the cache.
        return mExtendMap
    }

    fun getValidRecordOrderIds(): String {
        // With no recordable order the result is an empty string; otherwise recordable ids are
        // joined with commas, e.g. A,B, in map iteration order.
        if (!hasValidRecord()) {
            return ""
        }
        return getAllRecordMap().values.filter { it.orderInfo.isRecordable }
            .joinToString(separator = ",") { it.orderInfo.mOrderId }
    }

    fun initNoCarpoolRecordDelayDuration(prolongedDurationInMillis: Long, prolongedDurationInMillisForPreFinished: Long) {
        AudioRecorderInitHelper.Logger2.log("${TAG}initNoCarpoolRecordDelayDuration normalDuration = $prolongedDurationInMillis, preFinishDuration = $prolongedDurationInMillisForPreFinished")
        // Kept in seconds: the countdown ticks once a second.
        prolongedDurationForNormal = prolongedDurationInMillis / 1000
        prolongedDurationForPreFinish = prolongedDurationInMillisForPreFinished / 1000
    }

    fun isExtendRecordEnabled(): Boolean {
        return ExtendRecordControlApollo.isEnabled()
    }

    fun handleOnlineEndOffCache() {
        AudioRecorderInitHelper.Logger2.log("${TAG}handleOnlineEndOffCache")
        // Does nothing while DownloadTask reports enabled.
        if (DownloadTask.getInstance().isEnabled) {
            return
        }
        // Everything is cleared and the trip ended only when the first cached order is not
        // pre-finished; an empty cache gives null, which does not equal false, so nothing happens.
        if (getFirstOrderInfo()?.isPreFinished == false) {
            clearTotalRecordCache()
            onTravelEnd()
        }
    }

    fun startBilling() {
        AudioRecorderInitHelper.Logger2.log("${TAG}startBilling")
        // When extension is enabled, billing cancels any running extension; startRecord then
        // restarts with the remaining trip orders, or ends the trip if none are left.
        if (isExtendRecordEnabled() && getRelatedTravelOrderIds().isNotEmpty()) {
            clearExtendRecordCache()
            startRecord("type_extend_record_duration_change")
        }
    }
}
