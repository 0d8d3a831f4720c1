package com.didi.sdk.business.core.carstatus.api

import java.util.concurrent.CopyOnWriteArrayList

/** Holds the driver's online state and tells listeners when it changes. */
class OnlineStateBusinessService private constructor() : OnlineStateBusinessServiceProvider {
    fun interface OnlineStateListener {
        fun onOnlineStateChanged(online: Boolean)
    }

    @Volatile
    private var online = false
    private val listeners = CopyOnWriteArrayList<OnlineStateListener>()

    fun addListener(listener: OnlineStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: OnlineStateListener) {
        listeners.remove(listener)
    }

    override fun isOnline(): Boolean = online

    override fun getStateSync(): Boolean = online

    override fun startOff() = setOnline(true)

    override fun endOff(params: OnlineStateBusinessServiceProvider.EndOffParams) = setOnline(false)

    private fun setOnline(value: Boolean) {
        if (online == value) return
        online = value
        listeners.forEach { it.onOnlineStateChanged(value) }
    }

    companion object {
        private val instance = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance(): OnlineStateBusinessService = instance

        @JvmStatic
        fun get(): OnlineStateBusinessService = instance
    }
}
