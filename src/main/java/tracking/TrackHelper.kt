/*
 * Builds Track objects and the parameter maps sent with tracking events. createTrack sets a fixed
 * mode and SDK version plus any non-empty module fields, and the report functions send events
 * through that Track, each adding the download manager's common environment under "o_xenv".
 */
package tracking

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import track.Track
import trackmodel.TrackParams

object TrackHelper {

    /**
     * 打点通用参数
     */
    fun pkgParams(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // pkgType is stored only when it is neither null nor empty, so the !! here cannot throw.
        if (!TextUtils.isEmpty(pkgType)) map["o_pkgtype"] = pkgType!!
        map["o_xenv"] = DownloadMgr.instance().commonEnv()
        return map
    }

    fun createTrack(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): Track {
        val param = TrackParams()
        val PKG_MODE = "Offline"
        param.mode = PKG_MODE
        // SDK info
        param.sdkVersion = "1.9.4"
        // Null or empty arguments leave the matching TrackParams field unset rather than
        // overwriting it.
        if (!TextUtils.isEmpty(moduleName)) param.moduleName = moduleName
        if (!TextUtils.isEmpty(moduleVersion)) param.moduleVersion = moduleVersion
        if (!TextUtils.isEmpty(resource)) param.resource = resource

        return Track(param)
    }

    /**
     * 引擎打点上报
     * @param track        打点管理工具
     * @param indicator    对应的指标分类
     */
    fun reportSuccess(track: Track, indicator: EngineItem.CommonIndicator) {
        val params = HashMap<String, Any?>()
        params["o_xenv"] = DownloadMgr.instance().commonEnv()
        track.send(indicator, params)
    }

    fun reportFailure(
        track: Track,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val params = HashMap<String, Any?>()
        params["o_xenv"] = DownloadMgr.instance().commonEnv()
        // Unlike reportSuccess, this passes the success flag, message and code along; with the
        // defaults, an empty message and code 0 are sent.
        track.sendError(indicator, success, errorMsg, errorCode, params)
    }
}
