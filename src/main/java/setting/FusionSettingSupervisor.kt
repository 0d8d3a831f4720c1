/*
 * Combines per-business settings with the global FusionEngine settings so the web layer gets one
 * answer for URL mapping, user agent, headers, interception, offline bundles, cacheable MIME types
 * and JS bridge calls. Some queries let the optional business setting win over the engine, some
 * merge both results, and some ask only the engine. The interceptor, the interceptor list and the
 * MIME set are built on first use and then kept in fields. The bridge handler list is fixed in
 * init and receives every invoke and result in the same order.
 */
package setting

import android.content.Context
import com.didi.onehybrid.BridgeInvokeHandler
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import config.ConfigHelper
import app.hybrid.intercept.Interceptor2
import lb.OfflineSettings
import log.LogUtils
import org.json.JSONObject
import ra.WebView2

/**
 * Fusion数据汇总者
 */
class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: FusionBusinessSetting?,
    private val offlineBundleSetting: OfflineBundleSetting?,
    private val bridgeSetting: BridgeSetting?
) : OfflineSettings {

    private val TAG: String = "FusionSettingSupervisor"

    /**
     * Filled once in init from the comma-separated config value; a raw split with no trimming, so
     * "a,b" gives ["a","b"].
     */
    private val hookUrlList: MutableList<String> = mutableListOf()

    /**
     * The engine's handler is added before bridgeSetting's, so dispatchInvoke and
     * dispatchInvokeResult reach the engine first.
     */
    private val bridgeInvokes = mutableListOf<BridgeInvokeHandler>()

    //拦截器列表
    private val offlineInterceptors = mutableListOf<Interceptor2>()
    /**
     * Emptiness marks "not built yet": if the built set turns out empty, isCacheMimeType rebuilds
     * it on every call.
     */
    private var cacheMimeType: Set<String> = mutableSetOf()

    /**
     * 是否暂停拦截提示
     */
    var closeInterceptRemind: Boolean = false
    /**
     * Cached after lookup; a null result is not remembered, so getOfflineInterceptor searches
     * again next time.
     */
    private var offlineInterceptor: Interceptor2? = null
    /**
     * Stays false until a caller passes true to setOfflineOpen.
     */
    private var offlineOpen: Boolean = false

    init {
        bridgeInvokes.add(FusionEngine.getInstance().getBridgeInvokeHandler())
        bridgeSetting?.let { bridgeInvokes.add(it) }

        // An empty default means no hook entries, which makes isHookUrl return false for every
        // URL.
        val hookString = ConfigHelper.getParam("fusion_url_protocol_hook", "whitelist_android", "") as String
        if (hookString.isNotEmpty()) {
            hookUrlList.addAll(hookString.split(",").toMutableList())
        }
    }

    fun isDebugMode() : Boolean {
        // The business resourceSetting decides whenever it is present; the engine is asked only
        // when it is null.
        return resourceSetting?.isDebugMode() ?: FusionEngine.getInstance().getResourceSetting()
            .isDebugMode()
    }

    /**
     * 解析Url,为了业务做自定义Url兼容
     */
    fun resolveUrl(url: String): String {
        // Mapping is chained: the engine maps first, then the business setting maps the engine's
        // output; a null from the business side keeps the engine's result.
        val resolvedUrl: String = FusionEngine.getInstance().getBusinessSetting().mapUrl(url)
        fusionBusinessSetting?.mapUrl(resolvedUrl)?.let {
            return it
        }
        return resolvedUrl
    }

    /**
     * 设置离线包是否打开，提供给业务的“离线包是否打开”开关
     */
    fun setOfflineOpen(open: Boolean) {
        this.offlineOpen = open
    }

    /**
     * 处理外部传进来的Invoke对象
     */
    fun dispatchInvoke(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach { it.onInvoke(invokeMessage) }
    }

    /**
     * 获取引擎内核版本
     */
    fun getEngineVersion(): String {
        // This getter and the engine name, code and label getters ask only the engine and ignore
        // the business offlineBundleSetting.
        return FusionEngine.getInstance().getOfflineBundleSetting().getEngineVersion()
    }

    /**
     * 获取UA
     */
    fun getUserAgent(): String {
        val userAgent = FusionEngine.getInstance().getBusinessSetting().getUserAgentSuffix()
        val addedUserAgent = fusionBusinessSetting?.getUserAgentSuffix()
        var userAgentString = userAgent
        if (addedUserAgent != null) {
            // For example, engine suffix "Core/1" and business suffix "Biz/2" give "Core/1 Biz/2";
            // with no business suffix the engine suffix is returned alone.
            userAgentString = "$userAgent $addedUserAgent"
        }
        return userAgentString
    }

    /**
     * 获取离线包拦截器
     */
    override fun getOfflineInterceptor(): Interceptor2? {
        if (offlineInterceptor == null) {
            // The business interceptor is preferred; the engine's is used only when the business
            // one is null or its setting is absent.
            offlineInterceptor = offlineBundleSetting?.getInterceptor()
                ?: FusionEngine.getInstance().getOfflineBundleSetting().getInterceptor()
        }
        LogUtils.log(TAG, "OfflineInterceptor is $offlineInterceptor")
        return offlineInterceptor

    }

    /**
     * 判断是否拦截Url
     */
    fun shouldIntercept(context: Context, url: String): Boolean {
        val coreRet = FusionEngine.getInstance().getBusinessSetting().shouldIntercept(context, url)
        val businessRet = fusionBusinessSetting?.shouldIntercept(context, url) ?: false
        // Both sides are evaluated before combining, and a URL is intercepted if either says so; a
        // missing business setting counts as false.
        return coreRet || businessRet
    }

    /**
     * 判断是否是离线包URL
     */
    fun isOfflineUrl(url: String): Boolean {
        // A present offlineBundleSetting decides even when it answers false; the engine is
        // consulted only when it is null.
        return offlineBundleSetting?.isOfflineUrl(url)
            ?: FusionEngine.getInstance().getOfflineBundleSetting().isOfflineUrl(url)
    }

    /**
     * app hook url 的协议
     */
    fun isHookUrl(url: String?): Boolean {
        // A plain substring test: the first entry found inside the URL returns true, while a null
        // URL or an empty list returns false.
        hookUrlList.forEach {
            url?.let { o ->
                if (o.contains(it)) return true
            }
        }
        return false
    }

    /**
     * 获取拦截器列表
     */
    override fun getOfflineInterceptors(): List<Interceptor2> {
        // Built only while empty: the engine's interceptor goes first, then the business one, and
        // the contains checks keep the same instance from being added twice.
        if (offlineInterceptors.isEmpty()) {
            val offlineInterceptor = FusionEngine.getInstance().getResourceSetting().getResourceInterceptor()
            if (offlineInterceptor != null && !offlineInterceptors.contains(offlineInterceptor)) {
                offlineInterceptors.add(offlineInterceptor)
            }
            val resourceInterceptor = resourceSetting?.getResourceInterceptor()
            if (resourceInterceptor != null && !offlineInterceptors.contains(resourceInterceptor)) {
                offlineInterceptors.add(resourceInterceptor)
            }
        }
        // The backing list itself is returned, not a copy.
        return offlineInterceptors
    }

    /**
     * 是否处理该URL
     */
    override fun shouldHandleUrl(view: WebView2?, url: String?) : Boolean {
        val coreRet = FusionEngine.getInstance().getResourceSetting().shouldHandleUrl(view, url)
        // The engine is always called, but its answer is used only when resourceSetting is null.
        val resourceRet = resourceSetting?.shouldHandleUrl(view, url) ?: coreRet
        return resourceRet
    }

    /**
     * 引擎名字
     */
    fun getEngineName(): String {
        return FusionEngine.getInstance().getOfflineBundleSetting().getEngineName()

    }

    fun getEngineCode(): Int {
        return FusionEngine.getInstance().getOfflineBundleSetting().getEngineCode()
    }
    fun getEngineLabel(): String {
        return FusionEngine.getInstance().getOfflineBundleSetting().getEngineLabel()
    }


    /**
     * 获取可缓存的mime类型集合
     */
    fun getCacheMimeTypes(): Set<String> {
        // 触发缓存mime类型的初始化
        isCacheMimeType("mimeType: String")
        // The call above only triggers the lazy build; its boolean result is discarded.
        return cacheMimeType
    }

    override fun isCacheMimeType(mimeType: String?): Boolean {
        if (cacheMimeType.isEmpty()) {
            val offlineMimeType = mutableSetOf<String>()
            // The offline set gathers the engine's offline types and then the business ones.
            offlineMimeType.addAll(FusionEngine.getInstance().getResourceSetting().getOfflineMimeTypes())
            resourceSetting?.let { res ->
                res.getOfflineMimeTypes()?.let { rs -> offlineMimeType.addAll(rs) }
            }
            // The cacheable set starts from a copy of defaultMimeType, so the shared companion set
            // is never modified.
            val newMimeType = defaultMimeType.toMutableSet()
            newMimeType.addAll(FusionEngine.getInstance().getResourceSetting().getCacheMimeTypes())
            resourceSetting?.let { res ->
                res.getCacheMimeTypes()?.let { rs -> newMimeType.addAll(rs) }
            }
            cacheMimeType = newMimeType.x4(offlineMimeType)
        }
        // A null mimeType is not in the set and gives false.
        return cacheMimeType.contains(mimeType)
    }

    /**
     * 上报性能相关数据
     */
    fun reportPerformance(url: String, performance: JSONObject) {
        // Only the business setting receives performance data; with none present the data is
        // dropped.
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

    /**
     * 返回给Js的数据
     */
    fun dispatchInvokeResult(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach { it.onInvokeResult(invokeMessage) }
    }

    /**
     * 获取自定义header头，先从引擎取出，再合并BusinessSetting的
     */
    fun getExtraHeaders(): Map<String, String> {
        val extraMap = FusionEngine.getInstance().getBusinessSetting().getHeaders()
        // putAll writes into the map the engine returned, so a business header overrides an engine
        // header with the same key.
        fusionBusinessSetting?.getHeaders()?.let { extraMap.putAll(it) }
        return extraMap
    }

    /**
     * 离线包是否打开，提供给业务的“离线包是否打开”开关
     */
    override fun isOfflineOpen(): Boolean {
        return offlineOpen
    }

    companion object {
        /**
         * Default cacheable types: JavaScript variants, common images, CSS and
         * application/octet-stream.
         */
        private val defaultMimeType = mutableSetOf(
            "application/javascript",
            "application/ecmascript",
            "application/x-ecmascript",
            "application/x-javascript",
            "text/ecmascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.1",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/livescript",
            "text/x-ecmascript",
            "text/x-javascript",
            "image/gif",
            "image/jpeg",
            "image/png",
            "image/bmp",
            "image/webp",
            "image/tiff",
            "image/vnd.microsoft.icon",
            "image/x-icon",
            "text/css",
            "application/octet-stream"
        )
    }
}
