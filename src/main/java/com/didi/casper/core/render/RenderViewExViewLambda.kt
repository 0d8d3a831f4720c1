/*
 * Wraps a suspend block that yields a View as a two-argument suspend lambda taking a
 * CoroutineScope, so the block can run where a scoped coroutine body is expected. invoke builds a
 * fresh instance bound to the given scope and starts it at state 0. invokeSuspend is a two-state
 * machine: state 0 starts the block, and state 1 receives its value after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class RenderViewExViewLambda(
    private val renderBlock: suspend () -> View?,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    var label = 0
    private lateinit var scope: CoroutineScope

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RenderViewExViewLambda(renderBlock, completion as Continuation<Any?>).apply {
            scope = value as CoroutineScope
        } as Continuation<Unit>
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<*>): Any? =
        (create(value, completion) as RenderViewExViewLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // Calls the block directly with this instance as its continuation; if the block
                // suspends, COROUTINE_SUSPENDED is returned here and the View arrives later
                // through state 1.
                val r = (renderBlock as Function1<Continuation<Any?>, Any?>).invoke(this)
                return r
            }
            1 -> {
                // Resumed with the block's value, which is rethrown if it is a failure.
                return result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
