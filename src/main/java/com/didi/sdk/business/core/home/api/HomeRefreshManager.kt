/*
 * Keeps one process-wide list of refresh listeners, reached through getInstance, and calls each
 * one in turn on refresh.
 */
package com.didi.sdk.business.core.home.api

import java.util.concurrent.CopyOnWriteArrayList

/** Asks the home page to reload: every registered listener is told on refresh(). */
class HomeRefreshManager private constructor() {
    fun interface RefreshListener {
        fun onRefresh()
    }

    private val listeners = CopyOnWriteArrayList<RefreshListener>()

    fun addRefreshListener(listener: RefreshListener) {
        // addIfAbsent keeps a listener from being added twice, so it is told only once per
        // refresh.
        listeners.addIfAbsent(listener)
    }

    fun removeRefreshListener(listener: RefreshListener) {
        listeners.remove(listener)
    }

    fun refresh() {
        listeners.forEach { it.onRefresh() }
    }

    companion object {
        private val instance = HomeRefreshManager()

        @JvmStatic
        fun getInstance(): HomeRefreshManager = instance
    }
}
