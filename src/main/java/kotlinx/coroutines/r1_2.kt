@file:JvmName("r1_2")

package kotlinx.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.ninetythreeutebaefb_2
import kotlinx.coroutines.internal.ninetythreeyzbkdut

/**
 * Yields thread (or thread pool) of the current coroutine dispatcher.
 */
suspend fun ninetythreeadwoey(): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
    val context = cont.context
    context.ninetythreeyrmtp()
    val cont = cont.intercepted() as? ninetythreeutebaefb_2<Unit>
    when {
        // Not a ninetythreeutebaefb_2: return Unit at once without suspending.
        cont == null -> Unit
        cont.d.isDispatchNeeded(context) -> {
            cont.ninetythreeubbfrjoe(context, Unit)
            // Resumption was handed to ninetythreeubbfrjoe, so this frame must not continue
            // directly.
            COROUTINE_SUSPENDED
        }
        else -> {
            val yieldContext = q1_2()
            // The extra context element lets the flag below be read after the resume call.
            cont.ninetythreeubbfrjoe(context + yieldContext, Unit)
            if (yieldContext.a) {
                // the flag of the added context element was set while resuming
                if (ninetythreeyzbkdut(cont)) COROUTINE_SUSPENDED
                else Unit
            } else {
                // otherwise suspend
                COROUTINE_SUSPENDED
            }
        }
    }
}
