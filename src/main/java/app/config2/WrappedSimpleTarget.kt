/*
 * Relays every Glide SimpleTarget callback to an optional TargetWrapper after the base handling.
 * No size is passed, so the request size comes from SimpleTarget's no-arg constructor.
 */
package app.config2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import o7.TargetWrapper

/**
 * 继承自 SimpleTarget，将 Glide 的各个回调转发给 TargetWrapper */
class WrappedSimpleTarget<Z : Any>(
    private val target: TargetWrapper<Z>?
) : SimpleTarget<Z>() {

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    /**
     * Unlike WrappedCustomTarget, the base onLoadCleared is called here before forwarding.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        target?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        target?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        target?.onLoadStarted(placeholder)
    }

    /**
     * The transition is ignored; only the resource reaches the wrapper.
     */
    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        target?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        target?.onStart()
    }

    override fun onStop() {
        super.onStop()
        target?.onStop()
    }

}
