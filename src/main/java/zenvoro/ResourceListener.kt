/*
 * Callback pair for a request with result type R: one reports a ready resource, the other a
 * GlideWrapperException, both with the model and a first-resource flag, returning Boolean.
 */
package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface ResourceListener<R> {
    fun onResourceReady(
        resource: R?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean

    fun onException(
        e: GlideWrapperException?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean
}
