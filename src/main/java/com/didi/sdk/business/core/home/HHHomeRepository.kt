/*
 * Coordinates home-page requests so that at most one runs: requestHomePage builds a RequestHandler
 * with a fresh id whose action is a HomePageRequest, and either starts it or parks it in
 * pendingHandler. The volatile fields are shared across threads without locking. HomePageRequest
 * reads runningDispatchLoaded to decide whether to also fetch the running dispatch, and
 * RequestCallback drops replies that no longer belong to the current request.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the home-page request that is running (active) and the one queued behind it (pending),
 * and whether the running dispatch of the driver has been loaded.
 */
object HHHomeRepository {
    @Volatile
    private var activeHandler: RequestHandler? = null

    @Volatile
    private var pendingHandler: RequestHandler? = null

    @Volatile
    private var runningDispatchLoaded = false

    /**
     * incrementAndGet gives each handler a distinct id: 1, 2, 3 and so on.
     */
    private val requestIds = AtomicInteger()

    /**
     * Asks for the home page: sent now, or queued behind the request that is running (a newer one replaces one
     * already queued). The page comes to [callback] through [HomeInfoCallbackForwarder], which then sends the
     * queued request.
     */
    @JvmStatic
    fun requestHomePage(callback: HomePageCallback) {
        val handler = RequestHandler(requestIds.incrementAndGet(), HomePageRequest(HomeInfoCallbackForwarder(callback)))
        // Each new handler starts holding Request(0), so its complete() returns that request
        // unless updateRequest changed it.
        handler.updateRequest(Request(0))
        // With three quick calls, the first runs, the second is parked, and the third replaces the
        // second, so the second is never sent.
        if (activeHandler?.isActive() == true) {
            pendingHandler = handler
            return
        }
        activeHandler = handler
        handler.start()
    }

    @JvmStatic
    fun updateActiveHandler(handler: RequestHandler?) {
        activeHandler = handler
    }

    @JvmStatic
    fun updatePendingHandler(handler: RequestHandler?) {
        pendingHandler = handler
    }

    @JvmStatic
    fun pendingHandler(): RequestHandler? = pendingHandler

    @JvmStatic
    fun setRunningDispatchLoaded(loaded: Boolean) {
        runningDispatchLoaded = loaded
    }

    @JvmStatic
    fun isRunningDispatchLoaded(): Boolean = runningDispatchLoaded

    /** A home-page request waiting to be sent; reason says what asked for it. */
    class Request(val reason: Int)

    /**
     * One home-page request: start() sends it, complete(reason) ends it and hands back the request
     * queued behind it (if any), which the caller then sends.
     */
    open class RequestHandler(private val requestId: Int, private val action: (RequestHandler) -> Unit) {
        private val counter = AtomicInteger()

        @Volatile
        private var active = false

        @Volatile
        private var pending: Request? = null

        @Volatile
        var completeReason = 0
            private set

        fun start() {
            active = true
            action(this)
        }

        /**
         * Clears pending after reading it, so a request is handed back only once; a second
         * complete returns null.
         */
        fun complete(reason: Int): Request? {
            active = false
            completeReason = reason
            val next = pending
            pending = null
            return next
        }

        fun pendingRequest(): Request? = pending

        fun requestCounter(): AtomicInteger = counter

        fun updateRequest(request: Request?) {
            pending = request
        }

        fun isActive(): Boolean = active

        fun currentRequestId(): Int = requestId
    }

    fun interface HomePageCallback {
        fun onHomePageInfo(homePageInfo: HomePageInfo)
    }

    /**
     * A response counts only while its handler is still active and still runs the request id that
     * was current when the callback was made; others are dropped. errno 0 is success.
     */
    abstract class RequestCallback<T : BaseNetResponse>(
        private val idProvider: () -> Int,
        private val flagProvider: () -> Boolean
    ) : NetRequestCallback<T> {
        /**
         * Fixed when the callback is built; if idProvider gave 3 then and gives 4 when the reply
         * comes, the reply is dropped.
         */
        private val requestId = idProvider()

        private fun isCurrent(): Boolean = flagProvider() && idProvider() == requestId

        override fun onReceiveResponse(id: String?, response: T?) {
            if (!isCurrent()) return
            // A null response or a nonzero errno goes to onFailure, which may therefore receive
            // null.
            if (response != null && response.errno == 0) onSuccess(response) else onFailure(response)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            if (!isCurrent()) return
            onNetError(response)
        }

        abstract fun onNetError(response: BaseNetResponse?)

        abstract fun onSuccess(response: T)

        abstract fun onFailure(response: T?)
    }
}
