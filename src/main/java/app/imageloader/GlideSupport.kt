/*
 * Picks a Glide RequestManager from a context, view or fragment, and returns null when that host
 * is not in a usable state. It also starts a load from a manager by choosing the load call that
 * fits the resource's runtime type. Callers get a manager first, check it for null, then pass it
 * to load. The helpers share no state and sit in a companion object, so they are called without an
 * instance.
 */
package app.imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityUtils
import java.io.File

internal class GlideSupport {
    companion object {
        // Returns the context to load with, or null when its activity must not be used.
        private fun unwrapContext(context: Context): Context? {
            var context: Context? = context
            if (context is Activity) {
                if (ActivityUtils.isActivityInvalid(context)) {
                    context = null
                }
            } else if (context is ContextWrapper) {
                // Only one wrapper level is unwrapped. A wrapper whose base is another wrapper, or
                // a non-activity context, is returned unchanged.
                if (context.getBaseContext() is Activity) {
                    if (ActivityUtils.isActivityInvalid(context.getBaseContext() as? Activity)) {
                        context = null
                    } else {
                        // Loads against the base activity itself rather than against the wrapper
                        // around it.
                        context = context.getBaseContext()
                    }
                }
            }
            return context
        }

        /**
         * Returns null when unwrapContext rejects the context. Every branch calls Glide.with, but
         * the smart casts pick its FragmentActivity, Activity or Context overload.
         */
        fun getManagerFromContext(context: Context): RequestManager? {
            val realContext = unwrapContext(context)
            var ret: RequestManager? = null
            if (realContext != null) {
                ret = if (realContext is FragmentActivity) {
                    Glide.with(realContext)
                } else if (realContext is Activity) {
                    Glide.with(realContext)
                } else {
                    Glide.with(realContext)
                }
            }
            return ret
        }

        /**
         * Gives null for a view that is not attached to a window, so no request starts for it.
         */
        fun getManagerFromView(view: View): RequestManager? {
            var ret: RequestManager? = null
            if (view.isAttachedToWindow()) {
                ret = Glide.with(view)
            }
            return ret
        }

        /**
         * Smart casts choose the matching RequestManager.load overload for String, Int, File, Uri,
         * ByteArray, Bitmap or Drawable; any other type goes through the Any overload.
         */
        fun load(reqManager: RequestManager, res: Any): RequestBuilder<Drawable> {
            var ret: RequestBuilder<Drawable>? = null
            if (res is String) {
                ret = reqManager.load(res as String?)
            } else if (res is Int) {
                ret = reqManager.load(res as Int?)
            } else if (res is File) {
                ret = reqManager.load(res as File?)
            } else if (res is Uri) {
                ret = reqManager.load(res as Uri?)
            } else if (res is ByteArray) {
                ret = reqManager.load(res as ByteArray?)
            } else if (res is Bitmap) {
                ret = reqManager.load(res)
            } else if (res is Drawable) {
                ret = reqManager.load(res as Drawable?)
            } else {
                ret = reqManager.load(res)
            }
            return ret!!
        }

        /**
         * Gives null while the fragment is being removed or before it has been added.
         */
        fun getManagerFromFragment(fragment: Fragment): RequestManager? {
            var ret: RequestManager? = null
            if (!fragment.isRemoving() && fragment.isAdded()) {
                ret = Glide.with(fragment)
            }
            return ret
        }
    }
}
