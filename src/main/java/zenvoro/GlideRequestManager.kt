/*
 * Collects optional host references (context, activity, fragments, view) through chainable setters
 * and passes them to a new ImageRequestBuilder whenever a typed request is started. Each setter
 * returns the same instance, so calls can be chained before asBitmap, asDrawable, asGif, asFile or
 * load. Each builder receives the field values read at the moment it is created, so later setter
 * calls or clear() do not reach builders already returned. The pause and preload calls pass the
 * whole manager to ZenvoRo.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

class GlideRequestManager {

    /**
     * Public reads but private writes: these six fields change only through the setters or
     * clear(), and none has to be set, so a builder may be created with every reference null.
     */
    var context: Context? = null
        private set

    var activity: Activity? = null
        private set

    var fragmentActivity: FragmentActivity? = null
        private set

    var fragment: Fragment? = null
        private set

    var supportFragment: androidx.fragment.app.Fragment? = null
        private set

    var view: View? = null
        private set

    fun setContext(context: Context): GlideRequestManager {
        this.context = context
        return this
    }

    fun setActivity(activity: Activity): GlideRequestManager {
        this.activity = activity
        return this
    }

    fun setFragmentActivity(activity: FragmentActivity): GlideRequestManager {
        this.fragmentActivity = activity
        return this
    }

    fun setFragment(fragment: Fragment): GlideRequestManager {
        this.fragment = fragment
        return this
    }

    fun setSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideRequestManager {
        this.supportFragment = xFragment
        return this
    }

    fun setView(view: View): GlideRequestManager {
        this.view = view
        return this
    }

    /**
     * Nulls all six references so the manager stops holding them; builders made earlier keep the
     * values they were constructed with.
     */
    fun clear() {
        context = null
        activity = null
        fragmentActivity = null
        supportFragment = null
        fragment = null
        view = null
    }

    /**
     * Hands this manager, with whichever references are currently set, to ZenvoRo.
     */
    fun pauseRequests() {
        ZenvoRo.pauseRequests(this)
    }

    fun preload() {
        ZenvoRo.preload(this)
    }

    /**
     * Creates a fresh builder from the current six references each call, then applies the matching
     * type call before returning it.
     */
    fun asBitmap(): ImageRequestBuilder<Bitmap> {
        return ImageRequestBuilder<Bitmap>(
            context,
            activity,
            fragmentActivity,
            supportFragment,
            fragment,
            view
        ).also { it.asBitmap() }
    }

    fun asDrawable(): ImageRequestBuilder<Drawable> {
        return ImageRequestBuilder<Drawable>(
            context,
            activity,
            fragmentActivity,
            supportFragment,
            fragment,
            view
        ).also { it.asDrawable() }
    }

    /**
     * A GIF request is still typed as Drawable; only the asGif call on the builder differs from
     * asDrawable.
     */
    fun asGif(): ImageRequestBuilder<Drawable> {
        return ImageRequestBuilder<Drawable>(
            context,
            activity,
            fragmentActivity,
            supportFragment,
            fragment,
            view
        ).also { it.asGif() }
    }

    fun asFile(): ImageRequestBuilder<File> {
        return ImageRequestBuilder<File>(
            context,
            activity,
            fragmentActivity,
            supportFragment,
            fragment,
            view
        ).also { it.asFile() }
    }

    fun load(url: String?): ImageRequestBuilder<Drawable> {
        return ImageRequestBuilder<Drawable>(
            context,
            activity,
            fragmentActivity,
            supportFragment,
            fragment,
            view
        ).also {
            // The url, which may be null, is passed unchanged; asDrawable is applied after load,
            // so load always yields a Drawable-typed builder.
            it.load(url)
            it.asDrawable()
        }
    }

}
