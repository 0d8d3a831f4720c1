/*
 * Creates a GlideRequestManager bound to an Activity, fragment, Context or View, and routes
 * preload, pause, load-into and clear calls from request builders to one BaseProvider. The
 * provider is chosen once, when the object is first touched, so every later call goes through that
 * same instance. The factory methods build a new manager on each call and share nothing but the
 * provider.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import imageprovider.BaseProvider
import imagetarget.TargetWrapper

object ZenvoRo {

    /**
     * Each from* call builds a new manager and sets only the one owner it receives.
     */
    @JvmStatic
    fun fromActivity(activity: Activity): GlideRequestManager {
        return GlideRequestManager().setActivity(activity)
    }

    @JvmStatic
    fun fromFragment(xFragment: androidx.fragment.app.Fragment): GlideRequestManager {
        return GlideRequestManager().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun fromContext(context: Context): GlideRequestManager {
        return GlideRequestManager().setContext(context)
    }

    @JvmStatic
    fun fromFragmentActivity(activity: FragmentActivity): GlideRequestManager {
        return GlideRequestManager().setFragmentActivity(activity)
    }

    @JvmStatic
    fun fromAppFragment(fragment: android.app.Fragment): GlideRequestManager {
        return GlideRequestManager().setFragment(fragment)
    }

    @JvmStatic
    fun fromView(view: View): GlideRequestManager {
        return GlideRequestManager().setView(view)
    }

    /**
     * Stays unset if the lookup returns no providers, and then every delegating call below throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: BaseProvider

    /**
     * Runs once, on first access to ZenvoRo, so the provider is fixed after that point.
     */
    init {
        loadProvider()
    }
    
    // Uses the last provider found by the service lookup
    private fun loadProvider() {
        val providers: Iterable<BaseProvider>
        providers = serviceloader.ServiceLoaders.load(BaseProvider::class.java)
        providers.forEach {
            sBaseProvider = it
        }
    }

    /**
     * These delegates add no logic of their own, so loading, targets and clearing all depend on
     * the provider picked at init.
     */
    internal fun preload(builder: GlideRequestManager) {
        sBaseProvider.preload(builder)
    }

    internal fun pauseRequests(builder: GlideRequestManager) {
        sBaseProvider.pauseRequests(builder)
    }


    internal fun <R> into(builder: ImageRequestBuilder<R>, imageView: ImageView) {
        sBaseProvider.intoImageView(builder, imageView)
    }

    internal fun <R> intoTarget(builder: ImageRequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.intoTarget(builder, targetWrapper)
    }

    internal fun <R> clear(builder: ImageRequestBuilder<R>) {
        sBaseProvider.clear(builder)
    }
}
