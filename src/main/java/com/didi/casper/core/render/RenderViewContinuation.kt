/*
 * Resumes a suspended CARenderEngineManager.renderView call: invokeSuspend stores the incoming
 * result, sets the label's sign bit and calls renderView again with this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RenderViewContinuation(
    private val manager: CARenderEngineManager,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    var label = 0

    /**
     * Holds the value from the latest resume and is success(null) until one arrives.
     */
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells renderView that it is being resumed
        label = label or Int.MIN_VALUE
        return manager.renderView(
            null,
            null,
            null,
            null,
            null,
            this
        ) as Any?
    }
}
