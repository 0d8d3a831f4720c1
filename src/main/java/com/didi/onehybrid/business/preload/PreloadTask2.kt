/*
 * Process-wide state of H5 preloading, held in concurrent sets and maps so that several threads
 * can read and write it. Task keys from getTaskKey index the preloaded set and the hit lists.
 * Apart from the queues map handed out by preloadQueues, nothing here removes entries, so they
 * last as long as the process.
 */
package com.didi.onehybrid.business.preload

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Background preloading of H5 resources: per task (one per app id) the resources to preload next
 * time, which tasks are preloaded, which pages got the visibility script, and the preload hits.
 */
object PreloadTask2 {
    /** One resource served from a preload (or cache): url, size, load type. */
    data class Hit(val url: String, val size: Int, val type: Int)

    /**
     * Off by default. The field is volatile, so a switch made on one thread is seen by others.
     */
    @Volatile
    private var enabled = false
    private val preloaded = ConcurrentHashMap.newKeySet<String>()
    private val injected = ConcurrentHashMap.newKeySet<String>()
    private val queues = ConcurrentHashMap<String, ConcurrentLinkedQueue<H5ResItem>>()
    private val hits = ConcurrentHashMap<String, ConcurrentLinkedQueue<Hit>>()

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * A null app id is treated as empty, which gives the bare prefix.
     */
    @JvmStatic
    fun getTaskKey(appId: String?): String = "preload_" + (appId ?: "")

    @JvmStatic
    fun isPreloaded(key: String): Boolean = preloaded.contains(key)

    @JvmStatic
    fun markPreloaded(key: String) {
        preloaded.add(key)
    }

    /** Whether the page already got the visibility script; the first call for a URL marks it as got. */
    @JvmStatic
    fun isInjected(url: String): Boolean = !injected.add(url)

    @JvmStatic
    fun recordHit(key: String, url: String, size: Int, type: Int) {
        // A key's queue is created on its first hit; hits keep their arrival order, and duplicates
        // are kept.
        hits.getOrPut(key) { ConcurrentLinkedQueue() }.add(Hit(url, size, type))
    }

    @JvmStatic
    fun hitsOf(key: String): List<Hit> = hits[key]?.toList() ?: emptyList()

    @JvmStatic
    fun preloadQueues(): ConcurrentHashMap<String, ConcurrentLinkedQueue<H5ResItem>> = queues
}
