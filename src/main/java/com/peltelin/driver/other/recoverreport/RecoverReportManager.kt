/*
 * Keeps a stored record of serving orders so that a later launch can report them after the app was
 * killed. updateCacheByIntoCharge writes order ids, a travel id and a seconds timestamp through
 * RecoverReportStorage when a serving order is missing from the stored list. reportTerminateApp
 * later reads those values into one tracking event. Both methods are gated by
 * DownloadListener.isApolloEnabled.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.DriverLogger
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object RecoverReportManager {

    const val TAG = "RecoverReportManager -> "

    @JvmStatic
    fun onDestroy() {
        DriverLogger.getInstance().info(TAG + "onDestroy")
        ServingRecoverTracker.reset()
    }

    @JvmStatic
    fun reportTerminateApp() {

        // Returns before markReported when either switch is off, so the stored values stay for a
        // later call.
        if (!DownloadListener.isApolloEnabled() || BusinessConfig.getInstance().isTerminateReportEnabled().not()) {
            return
        }

        // An empty string means nothing was cached, so no event is sent.
        val oids = RecoverReportStorage.getOids()
        if (!TextUtil.isEmpty(oids)) {
            val map = HashMap<String, Any>()
            map["oid"] = oids
            val lastTime = RecoverReportStorage.getLastKillTimestamp()
            map["lastkill_timestamp"] = lastTime
            // Seconds, the same unit the cache stores for lastkill_timestamp.
            val launchTime = System.currentTimeMillis() / 1000
            map["launch_timestamp"] = launchTime

            EventTracker.getInstance().trackEvent("hh_driver_terminate_app_bt", map)

            DriverLogger.getInstance().info(TAG + "上报：oids = $oids, lastTime = ${map["lastkill_timestamp"]}")
        }

        // Reached whether or not an event was sent, as long as both switches are on.
        ServingRecoverTracker.markReported()
    }

    @JvmStatic
    fun updateCacheByIntoCharge() {

        if (!DownloadListener.isApolloEnabled()) {
            DriverLogger.getInstance().info(TAG + "updateCacheByIntoCharge apollo == false")
            return
        }

        var orders: ArrayList<NOrderInfo> = OrderCache.getInstance().getServingOrders()

        if (orders.isEmpty()) {
            DriverLogger.getInstance().info(TAG + "updateCacheByIntoCharge serving order is empty")
            return
        }

        // Set true only when the cache is rewritten below; it stays false when every serving order
        // id is already stored.
        var isAlreadyExist = false

        // 检查已保存的订单列表是否包含所有当前订单
        var oids: String = RecoverReportStorage.getOids()
        val oldTravelId: String? = RecoverReportStorage.getTravelId()
        var travelId: String? = null
        if (orders.isNotEmpty()) {
            // 检查已缓存的所有订单中是否包含当前订单，有一单不包含时，重新刷新缓存数据
            for (order in orders) {
                val orderId = order.mOrderId
                // The stored string is split on commas, so ids are matched as whole tokens, not as
                // substrings.
                if (!oids.split(",").contains(orderId)) {
                    val latestOrder = OrderCache.getInstance().getLatestOrder()
                    travelId = latestOrder?.travelId
                    // A matching non-empty travel id appends: stored "1,2" with serving orders 2
                    // and 3 gives "1,2,3". Otherwise the list is replaced with "2,3".
                    if (!TextUtil.isEmpty(oldTravelId) && oldTravelId == travelId) {
                        // 相同的行程操作订单，将未缓存的订单oid更新到oids
                        val waitForUpdate = ArrayList<NOrderInfo>()
                        for (waitforupdate in orders) {
                            val waitforupdateOid: String = waitforupdate.mOrderId
                            if (!oids.split(",").contains(waitforupdateOid)) {
                                waitForUpdate.add(waitforupdate)
                            }
                        }

                        for (order in waitForUpdate) {
                            val oid = order.mOrderId
                            oids += ",$oid"
                        }
                    } else {
                        // 不同行程时，需要覆盖
                        oids = orders.joinToString(",") { it.mOrderId }
                    }

                    val time: Long = System.currentTimeMillis() / 1000

                    RecoverReportStorage.setOids(oids)
                    RecoverReportStorage.setTravelId(travelId)
                    RecoverReportStorage.setLastKillTimestamp(time)

                    DriverLogger.getInstance().info(TAG + "更新本地缓存信息（进送驾态）：oids = $oids, travelId = $travelId, lastTime = $time")

                    isAlreadyExist = true
                    // One rewrite covers every missing order, so the loop stops at the first miss.
                    break
                }
            }
        }

        if (!isAlreadyExist) {
            DriverLogger.getInstance().info(TAG + "updateCacheByIntoCharge current all order already exist")
        }
    }


}
