/*
 * Runs a native VDR/ESKF fusion engine behind the DLocationPlugin interface and fans its fused
 * fixes out to four kinds of subscribers. start posts native setup onto vdrThreadDispatcher and
 * registers a native listener that feeds every fix into locationOutPutStrategy, which drops NaN or
 * uncorrected fixes and dispatches the rest. isRunning makes repeated start or stop calls no-ops,
 * and it changes on the calling thread right after posting, before the posted work has run.
 * Subscribers live in copy-on-write sets, so a duplicate registration is ignored and a change made
 * during dispatch does not affect the pass already iterating.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import config.enabledC
import recorder.LocationRecorder
import spi.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(value = [DLocationPlugin::class], alias = "alias_didi_vdr")
@Keep
class VDRLocationPlugin : DLocationPlugin {

    companion object {
        /**
         * getInstance hands out this eagerly created object; each instance keeps its own callback
         * sets and its own isRunning flag.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance() = vdrLocationPlugin
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN;
    }

    /**
     * 0 离开隧道 1 进入隧道
     */
    interface SlopeStatusCallBack {
        fun onStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW, HIGH;
    }

    /**
     * 0 高 1 低
     */
    interface LowConfidenceStatusCallBack {
        fun onStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }


    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    private val mDLocationListenerList by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }
    private val mSlopeStatusCallBackList by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }
    private val mLowConfidenceStatusCallBackList by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }
    private val mGnssCalResultCallBackCallBackList by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }


    /**
     * Filters in a fixed order: NaN first, then isLocCorrect. A null location passes both checks,
     * because the safe call gives null, and null equals neither true nor false. Every loop below
     * then skips it: listeners are not called, both when blocks fall to else, and the GNSS lookup
     * yields null.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        if (location?.isNaNError() == true) {
            LogHelper.logger.log("[ESKF] --> DLocation isNaNError")
            LocationRecorder.record("Nan", location)
            return
        }
        if (location?.isLocCorrect() == false) {
            LogHelper.logger.log("[ESKF] --> DLocation locCorrect")
            LocationRecorder.record("Correct", location)
            return
        }
        mDLocationListenerList.forEach {
            location?.apply {
                it.onLocationChanged(location)
            }
        }
        // Fires on every accepted fix that carries code 0 or 1, not only when the state changes. A
        // run of fixes each with slopeStatus 1 calls TUNNEL_IN on every one; any other value, or a
        // missing VDR extra, produces no call.
        mSlopeStatusCallBackList.forEach {
            when (location?.getDLocationExtra(
                DLocationExtraVDRInfo::class.java
            )?.slopeStatus) {
                0 -> {
                    it.onStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                }
                1 -> {
                    it.onStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                }
                else -> {

                }
            }
        }
        // Code 0 maps to HIGH and 1 to LOW, the reverse of the enum's declaration order, so an
        // enum ordinal cannot stand in for the code.
        mLowConfidenceStatusCallBackList.forEach {
            when (location?.getDLocationExtra(
                DLocationExtraVDRInfo::class.java
            )?.lowConfidenceStatus) {
                0 -> {
                    it.onStatusChanged(LowConfidenceStatusEnum.HIGH)
                }
                1 -> {
                    it.onStatusChanged(LowConfidenceStatusEnum.LOW)
                }
                else -> {

                }
            }
        }
        mGnssCalResultCallBackCallBackList.forEach { gnssCalResultCallBack ->
            // extras are keyed by the class name of the extra type
            val dLocationExtraGNSSCalInfo =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            // The as? cast yields null when the entry is absent or has another type, and the
            // callback is then skipped.
            dLocationExtraGNSSCalInfo?.let {
                gnssCalResultCallBack.onResult(it)
            }
        }
    }


    /**
     * Clears only the flag: no stopVDR is posted and EskfUtils stays as it was. A later start
     * therefore passes its guard and runs native initialization again.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }


    /**
     * stop clears isRunning synchronously, so start's guard passes. stopVDR is posted before the
     * new init block.
     */
    override fun reStart() {
        stop()
        start()
    }


    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    /**
     * Registers with the base class and with the local set; the local set is what
     * locationOutPutStrategy iterates.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    /**
     * Config is read inside the posted block, so it reflects the values in effect when the
     * dispatcher runs it, not when start was called. The ephemeris path is passed only if a
     * previous one is non-empty. The fix listener is attached after startVDR.
     */
    override fun start() {
        if (isRunning.get()) {
            return
        }
        vdrThreadDispatcher().post {
            val isUseGnss = ApolloProxy.getInstance().getConfig().isUseGnss
            val fusionVersion =
                ApolloProxy.getInstance().getConfig().fusionVersion
            val is84 = ApolloProxy.getInstance().getConfig().is84
            LogHelper.logger
                .log("ESKF start isMinSystem=$enabledC, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(
                -2,
                false,
                enabledC,
                isUseGnss,
                fusionVersion,
                is84
            )
            JniUtils.startVDR()
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            NativeUtils.setFuseLocNativeListener { location ->
                locationOutPutStrategy(location)
            }
        }
        isRunning.set(true)
        gnss.EskfUtils.setEnabled(true)
    }

    /**
     * Mirrors start: the flag and EskfUtils are switched off at once, while stopVDR runs later on
     * the dispatcher.
     */
    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        vdrThreadDispatcher().post {
            LogHelper.logger.log("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
        gnss.EskfUtils.setEnabled(false)
    }

}
