/*
 * Relays every Glide CustomTarget callback to an optional TargetWrapper, running the base handling
 * first where one exists. With a null wrapper only the base handling remains, and width and height
 * set the requested load size.
 */
package app.config2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import o7.TargetWrapper

/**
 * 继承自 CustomTarget，将 Glide 的各个回调转发给 TargetWrapper */
class WrappedCustomTarget<T : Any>(private val target: TargetWrapper<T>?,
                            width: Int, height: Int) : CustomTarget<T>(width, height) {

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    /**
     * No super call: onLoadCleared is abstract in CustomTarget, so the wrapper is the only
     * handler.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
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
     * Only the resource is passed on; the transition is ignored.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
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
