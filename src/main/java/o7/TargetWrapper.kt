/*
 * Every callback except onResourceReady has an empty default body, so an implementer only has to
 * handle the loaded resource.
 */
package o7

import android.graphics.drawable.Drawable

/** Receives the callbacks of an image load, without Glide's types. */
interface TargetWrapper<T> {
    fun onDestroy() {}

    fun onStart() {}

    fun onStop() {}

    fun onLoadCleared(placeholder: Drawable?) {}

    fun onLoadFailed(errorDrawable: Drawable?) {}

    fun onLoadStarted(placeholder: Drawable?) {}

    fun onResourceReady(resource: T)
}
