/*
 * Resumes a suspended CARenderEngineManager.renderViewEx call by saving the incoming result,
 * flagging the label and re-entering renderViewEx with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RenderViewExContinuation(
    private val manager: CARenderEngineManager,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    var label = 0

    /**
     * Holds the value from the latest resume and starts as success(null).
     */
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells renderViewEx that it is being resumed
        label = label or Int.MIN_VALUE
        return manager.renderViewEx(
            null,
            null,
            this
        ) as Any?
    }
}
