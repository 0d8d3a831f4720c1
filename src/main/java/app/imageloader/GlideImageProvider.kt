/*
 * Serves image requests through Glide. Each builder or manager yields a Glide RequestManager from
 * its support fragment, else its view, else a context. For that context, a FragmentActivity is
 * tried first, then an Activity, then the plain context. Requests are typed by the builder's type,
 * loaded from its model and put into an ImageView or a wrapped target. Pausing and resuming act on
 * the whole manager, not on one request. When none of these sources is set, no manager is found
 * and every call does nothing.
 */
package app.imageloader

import android.widget.ImageView
import app.config2.WrappedSimpleTarget
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import imageprovider.BaseProvider
import imagetarget.TargetWrapper
import spi.ServiceProvider
import zenvoro.GlideRequestManager
import zenvoro.ImageRequestBuilder

/**
 * The Glide-backed image loader that ZenvoRo finds through the service registry. Each request is
 * made from its fragment, view, activity or context (the first that is set), through GlideSupport.
 */
@ServiceProvider(BaseProvider::class)
class GlideImageProvider : BaseProvider {

    override fun preload(manager: GlideRequestManager) {
        // A manager holds no model, so there is nothing to fetch ahead: its paused requests go on.
        requestManager(manager.supportFragment, manager.view, manager.fragmentActivity ?: manager.activity ?: manager.context)
            ?.resumeRequests()
    }

    /**
     * Holds back the manager's requests until preload resumes them.
     */
    override fun pauseRequests(manager: GlideRequestManager) {
        requestManager(manager.supportFragment, manager.view, manager.fragmentActivity ?: manager.activity ?: manager.context)
            ?.pauseRequests()
    }

    override fun <R> intoImageView(builder: ImageRequestBuilder<R>, imageView: ImageView) {
        request(builder)?.into(imageView)
    }

    /**
     * Glide's into needs a concrete type, so the request and the target are both cast to Any. The
     * request's type must still match the target's R.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> intoTarget(builder: ImageRequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        (request(builder) as RequestBuilder<Any>?)?.into(WrappedSimpleTarget(targetWrapper as TargetWrapper<Any>))
    }

    override fun <R> clear(builder: ImageRequestBuilder<R>) {
        // Without a view there is nothing to clear, so the call returns early.
        val view = builder.view ?: return
        managerOf(builder)?.clear(view)
    }

    private fun managerOf(builder: ImageRequestBuilder<*>): RequestManager? =
        requestManager(builder.supportFragment, builder.view, builder.fragmentActivity ?: builder.activity ?: builder.context)

    private fun requestManager(
        fragment: androidx.fragment.app.Fragment?,
        view: android.view.View?,
        context: android.content.Context?
    ): RequestManager? = when {
        fragment != null -> GlideSupport.getManagerFromFragment(fragment)
        view != null -> GlideSupport.getManagerFromView(view)
        context != null -> GlideSupport.getManagerFromContext(context)
        else -> null
    }

    private fun request(builder: ImageRequestBuilder<*>): RequestBuilder<*>? {
        val manager = managerOf(builder) ?: return null
        // This when has no else branch, so adding a new Type value stops compilation here until
        // that value is mapped.
        val typed: RequestBuilder<*> = when (builder.type) {
            ImageRequestBuilder.Type.BITMAP -> manager.asBitmap()
            ImageRequestBuilder.Type.GIF -> manager.asGif()
            ImageRequestBuilder.Type.FILE -> manager.asFile()
            ImageRequestBuilder.Type.DRAWABLE -> manager.asDrawable()
        }
        return typed.load(builder.model)
    }
}
