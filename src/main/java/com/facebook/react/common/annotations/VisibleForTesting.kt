package com.facebook.react.common.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** An tag for marking code that is normally private, but must e visible in order to be tested */
@Retention(AnnotationRetention.RUNTIME)
annotation class VisibleForTesting
