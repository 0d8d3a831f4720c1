/*
 * Contract for the image loader. The request manager can be preloaded or paused, and a built
 * request can be sent to an ImageView or a TargetWrapper, or cleared.
 */
package imageprovider

import android.widget.ImageView
import imagetarget.TargetWrapper
import zenvoro.GlideRequestManager
import zenvoro.ImageRequestBuilder

/**
 * The image loader behind ZenvoRo, found through the service registry.
 */
interface BaseProvider {
    fun preload(manager: GlideRequestManager)

    fun pauseRequests(manager: GlideRequestManager)

    fun <R> intoImageView(builder: ImageRequestBuilder<R>, imageView: ImageView)

    fun <R> intoTarget(builder: ImageRequestBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> clear(builder: ImageRequestBuilder<R>)
}
