/*
 * Serves web requests from a downloaded offline package when one matches, and otherwise passes
 * them down the interceptor chain. Before lookup, the URL is percent-decoded and stripped of its
 * query. On a hit, the response carries the whole stream plus source and cross-origin headers.
 * Either way, the request timing records hit or miss and the elapsed milliseconds.
 */
package app.offline

import app.hybrid.intercept.Interceptor2
import app.hybrid.log.Logger
import db.InterceptResponse
import app.hybrid.resource.ResponseBuilder
import zb.MimeUtil
import com.didichuxing.pkg.download.OfflinePkgMgr
import java.io.InputStream
import java.net.URLDecoder

class OfflineBundleInterceptor : Interceptor2 {

    private val TAG = "OfflineBundleInterceptor"

    override fun intercept2(chain: Interceptor2.Chain): InterceptResponse? {
        val request = chain.request()
        val start= System.currentTimeMillis()
        val url = request.url?.toString() ?: ""
        var deUrl = url
        var inputStream: InputStream? = null
        if (url.isNotEmpty() && DownloadTask.Config.isOfflineEnabled()) {
            val decoderUrl = URLDecoder.decode(url, "UTF-8")
            deUrl = decoderUrl
            //去掉参数查询离线包
            val paramsIndex = decoderUrl.indexOf("?");
            if (paramsIndex != -1) {
                // For example, a decoded URL ending in app.js?v=3 is looked up as ending in
                // app.js.
                deUrl = decoderUrl.substring(0, paramsIndex)
            }
            inputStream = OfflinePkgMgr.getInstance().getPkgOffline(deUrl)
            Logger.d(TAG, "try get Offline bundle path:$deUrl")
        } else {
            Logger.d(TAG, "url is empty or OfflineBundle is not init")
        }
        if (inputStream != null) {
            val response = ResponseBuilder()
            response.encoding = "UTF-8"

            // The MIME type comes from the original, undecoded URL with its query, not from the
            // lookup key.
            val mimeType = MimeUtil.getMimeType(url)
            Logger.d(TAG, "request url mimeType is $mimeType")
            // Set content MIME type
            response.mimeType = mimeType
            // use closes the package stream after reading all of it into memory.
            val data = inputStream.use { it.readBytes() }
            response.body = data
            response.setStatusCode(1)

            val headers = HashMap<String, String>()
            headers["fusion_source"] = "offline"
            headers["Access-Control-Allow-Origin"] = "*"
            response.headers = headers
            Logger.d(TAG, "offline bundle hit  $url")
            // 1: served from the offline bundle, 0: not served from it
            request.timing?.cacheHit = 1
            request.timing?.costTime=System.currentTimeMillis()-start

            return response.build()
        }else{
            request.timing?.cacheHit = 0
            request.timing?.costTime=System.currentTimeMillis()-start
        }
        return chain.proceed(request)
    }
}
