/*
 * Compares the build-time flavor constant, so the answer is fixed for the whole build.
 */
package style

import app.config.BuildConfig

/** The look the app is built with: the "kf" flavor has its own style and wording. */
object StyleConfig {

    @JvmStatic
    fun isKfStyle(): Boolean = BuildConfig.FLAVOR == "kf"
}
