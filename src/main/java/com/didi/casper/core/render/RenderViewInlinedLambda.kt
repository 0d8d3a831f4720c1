/*
 * Times and reports the render of one card. The class gives a CARenderEngine the context, the
 * delegate and the manager's caches, then calls its suspending renderView. When that call
 * finishes, it emits a monitor event and returns the View, or null on failure. invokeSuspend is a
 * two-state machine: state 0 saves the start times into fields before it can suspend, and state 1
 * restores them after the resume. invoke creates a fresh copy and starts it at state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperEvents
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

internal class RenderViewInlinedLambda(
    val renderEngine: CARenderEngine,
    completion: Continuation<*>?,
    private val manager: CARenderEngineManager,
    private val continuation: Continuation<*>,
    private val cardModel: CACasperCardModel,
    private val batchCardRenderStartTimeBlock: ((CACasperCardModel, time:Long) -> Long)?,
    private val context: Context,
    private val casperDelegate: CACasperManagerDelegate?,
    private val batchRenderDurationListener: ((CACasperCardModel, duration:Long) -> Unit)?,
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {

    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RenderViewInlinedLambda(
            renderEngine,
            completion,
            manager,
            continuation,
            cardModel,
            batchCardRenderStartTimeBlock,
            context,
            casperDelegate,
            batchRenderDurationListener
        ) as Continuation<Unit>

    override fun invoke(para: Continuation<*>): Any? {
        return (create(para) as RenderViewInlinedLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    /**
     * Locals of invokeSuspend are lost when it returns COROUTINE_SUSPENDED, so state 0 saves both
     * times here and state 1 reads them back.
     */
    var startTime:Long = 0
    var batchStartTime:Long = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var batchStartTime: Long
        var startTime: Long
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                startTime = System.currentTimeMillis()
                if (batchCardRenderStartTimeBlock != null) {
                    // The block may map this card's start to a shared batch start time; without
                    // the block, the batch start equals this render's start, so both durations
                    // come out the same.
                    batchStartTime = batchCardRenderStartTimeBlock.invoke(this.cardModel, startTime)
                } else batchStartTime = startTime
                val cardModel = cardModel
                renderEngine.context = context
                renderEngine.cache = manager.cache
                renderEngine.engineCache = manager.engineCache
                renderEngine.casperDelegate = casperDelegate
                // The label is set before the call, so any later resume with the render result
                // enters state 1.
                label = 1
                this.startTime = startTime
                this.batchStartTime = batchStartTime
                outcome = renderEngine.renderView(cardModel, this)
                // suspended: the render result arrives later with label 1
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            1 -> {
                outcome = result.getOrThrow()
                startTime = this.startTime
                batchStartTime = this.batchStartTime
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Both states reach this point holding renderView's value, which is treated as a
        // Result<View>.
        val r = outcome as Result<View>
        if (r.isSuccess) {
            val endTime = System.currentTimeMillis()
            // For example, a batch start of 1000 and an end of 1600 give the listener 600 ms,
            // while the event's duration is measured from this card's own start time.
            batchRenderDurationListener?.invoke(cardModel, endTime - batchStartTime)
            val params =  mutableMapOf<String, Any?>()
            params.put("type",1)
            params.put("duration", endTime - startTime)
            // monitorParams is added last, so its entries replace type or duration when the keys
            // are the same.
            params.putAll(cardModel.monitorParams)
            CACasperEvents.onCAEvent("tech_casper_monitor_instance_render_result", params)
        }
        if (r.isFailure){
            val params =  mutableMapOf<String, Any?>()
            params.put("type",0)
            params.putAll(cardModel.monitorParams)
            CACasperEvents.onCAEvent("tech_casper_monitor_instance_render_result", params)
        }
        // A failed render returns null instead of throwing.
        return if (r.isFailure)  null else r.getOrNull()
    }

}
