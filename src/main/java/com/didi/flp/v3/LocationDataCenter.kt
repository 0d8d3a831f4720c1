/*
 * Feeds location, sensor, route, order and raw-data input into the native JniUtils layer. Most
 * calls wrap their arguments in a task and post it through vdrThreadDispatcher(), so the work runs
 * there and not on the caller's thread. setRoute and sendData also push data straight to
 * VdrGnssBridge. The listeners are created lazily and then reused. ApolloProxy flags decide
 * whether coordinates are converted, Wi-Fi fixes are forwarded and measurement listeners are
 * attached.
 */
package com.didi.flp.v3

import android.location.Location

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLog
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

import gnss.GnssEventListener
import gnss.GnssManager
import gnss.VdrGnssBridge

object LocationDataCenter {

    /**
     * Built on first access and kept for the object's lifetime, so unregisterVdrSensorListener
     * removes the same instance that was registered.
     */
    private val mVDRSensorListenerDelegate = lazy {
        VDRSensorListener()
    }


    val mVDRSensorListener
        get() = mVDRSensorListenerDelegate.value


    private val mVDRSensorListenerV3Delegate = lazy {
        VDRSensorListenerV3()
    }

    val mVDRSensorListenerV3
        get() = mVDRSensorListenerV3Delegate.value


    /**
     * The event string goes to native code on the dispatcher, not on the thread that raised the
     * event; a null event still posts a task that does nothing.
     */
    private val gnssMeasurementsListenerDelegate = lazy {
        object : GnssEventListener{
            override fun onEvent(eventArgs: String?) {
                vdrThreadDispatcher().post (Runnable {
                    eventArgs?.let { JniUtils.setGNSSMeasurements(it) }
                })
            }
        }

    }


    val gnssMeasurementsListener
        get() = gnssMeasurementsListenerDelegate.value


    fun startOrder(orderStartFlag : Int, orderId : String){
        vdrThreadDispatcher().post(StartOrderTask(orderStartFlag, orderId))
    }


    fun tryRegisterVdrSensorListener() : Boolean{
        var isSuccess = false
        // Any Throwable from registration is swallowed, so callers learn of a failure only through
        // the false return value.
        try {
            GnssManager.getInstance().registerGnssListener(mVDRSensorListener)
            isSuccess = true
        }catch (e : Throwable){

        }
        return isSuccess
    }

    fun unregisterVdrSensorListener(){
        GnssManager.getInstance().unregisterGnssListener(mVDRSensorListener)
    }


    fun setRoute(allRouteID: LongArray?, currentRouteID: Long) {
        vdrThreadDispatcher().post(RouteIdTask(allRouteID, currentRouteID))
        // The bridge gets an empty byte payload along with the route IDs, reusing its sendData
        // entry point for route updates.
        VdrGnssBridge.getInstance().sendData(ByteArray(0),allRouteID, currentRouteID)
    }


    fun handleLocation(location: Location) {
        val apolloConfig = ApolloProxy.getInstance().getConfig()
        if (!apolloConfig.useRawCoordinates) {//判断是否开启了原始坐标系
            //transform 传入的时候经度（double），纬度（double），高度（double），返回的DoubleArray只取经纬度
            val coordinate: DoubleArray = coord.CoordConverter.convert(
                location.longitude,
                location.latitude,
                location.altitude
            )
            // The Location is converted in place on the caller's thread before it is posted, so
            // both the task and the caller see the converted longitude and latitude, while
            // altitude is left as given.
            location.longitude = coordinate[0]
            location.latitude = coordinate[1]
        }

        vdrThreadDispatcher().post(LocationTask(location))

    }

    fun unregisterVdrSensorListenerV3(){
        VdrSensorManager.getInstance().removeSensorListener(mVDRSensorListenerV3)
    }

  fun  handleWifiLocation(didiWifiLocation: DidiWifiLocation){
      if(!ApolloProxy.isOpenWifiLocationNav()) {
          FlpLog.log("[FLP] --> isOpenWifiLocationNav:false")
          return
      }
      vdrThreadDispatcher().post(WifiLocationTask(didiWifiLocation))
  }

    fun tryRegisterVdrSensorListenerV3(): Boolean {
        var isSuccess = false
        try {
            VdrSensorManager.getInstance().addSensorListener(mVDRSensorListenerV3)
            isSuccess = true
        } catch (e: Throwable) {

        }

        return isSuccess
    }

    fun setOrderStage(orderStage: Int){
        vdrThreadDispatcher().post( OrderStageTask(orderStage))
    }

    fun setFlag(flag : Int){
        vdrThreadDispatcher().post(FlagTask(flag))
    }

    fun removeGnssListener(){
        // The flag is read at each call, matching the check in addGnssListener.
        if (ApolloProxy.getInstance().getConfig().gnssMeasurementsEnabled){
            VdrGnssBridge.getInstance().unregisterGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.logger.log("removeGnssMeasurementsListener")
        }
    }

    fun resetVdr(){
        vdrThreadDispatcher().post(ResetVdrTask())
    }

    fun sendData(data: ByteArray){
        vdrThreadDispatcher().post(SendDataTask(data))
        // Here the bridge gets the payload with no route IDs and -1 as the current route ID.
        VdrGnssBridge.getInstance().sendData(data,LongArray(0), -1)
    }

    fun addGnssListener(){
        if (ApolloProxy.getInstance().getConfig().gnssMeasurementsEnabled){
            VdrGnssBridge.getInstance().registerGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.logger.log("addGnssMeasurementsListener")
        }
    }


}
