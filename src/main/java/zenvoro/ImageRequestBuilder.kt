/*
 * A mutable builder: each as* call and load change this same instance and return it, so the last
 * call wins. into or clear hands the whole builder to ZenvoRo. The type defaults to DRAWABLE and
 * the model to null until load runs, and load accepts a null URL. R is the resource type the
 * TargetWrapper overload expects.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import imagetarget.TargetWrapper

/**
 * One image request: where it is made from (the first non-null of fragment, view, activity and
 * context), the model to load and the resource type wanted. The provider runs it.
 */
class ImageRequestBuilder<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: androidx.fragment.app.Fragment?,
    val fragment: android.app.Fragment?,
    val view: View?
) {
    enum class Type { BITMAP, DRAWABLE, GIF, FILE }

    var type: Type = Type.DRAWABLE
        private set

    var model: Any? = null
        private set

    fun asBitmap(): ImageRequestBuilder<R> = also { type = Type.BITMAP }

    fun asDrawable(): ImageRequestBuilder<R> = also { type = Type.DRAWABLE }

    fun asGif(): ImageRequestBuilder<R> = also { type = Type.GIF }

    fun asFile(): ImageRequestBuilder<R> = also { type = Type.FILE }

    fun load(url: String?): ImageRequestBuilder<R> = also { model = url }

    fun into(imageView: ImageView) {
        ZenvoRo.into(this, imageView)
    }

    fun into(targetWrapper: TargetWrapper<R>) {
        ZenvoRo.intoTarget(this, targetWrapper)
    }

    fun clear() {
        ZenvoRo.clear(this)
    }
}
