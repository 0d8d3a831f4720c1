/*
 * Lookup is by the fragment's exact runtime class, so a subclass of a registered fragment gets
 * null, and registering a class again replaces its page type. The concurrent map lets registration
 * and lookup run on different threads.
 */
package com.didi.sdk.business.core.track

import androidx.fragment.app.Fragment
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps the fragments of one business to the page types its analytics report. A business registers
 * its fragment classes; pageTypeOf answers null for a fragment that is not one of them.
 */
class PageTrackHelper {
    private val pageTypes = ConcurrentHashMap<Class<out Fragment>, String>()

    fun register(fragmentClass: Class<out Fragment>, pageType: String) {
        pageTypes[fragmentClass] = pageType
    }

    fun pageTypeOf(fragment: Fragment?): String? = fragment?.let { pageTypes[it.javaClass] }
}
