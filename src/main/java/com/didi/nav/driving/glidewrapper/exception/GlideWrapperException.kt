package com.didi.nav.driving.glidewrapper.exception

/**
 * Why an image load failed, handed to a ResourceListener.
 */
class GlideWrapperException(message: String?, cause: Throwable? = null) : Exception(message, cause)
