/*
 * Keeps one shared NativeLoader, whose library folder stays null until install reads it from the
 * application info. The field is volatile, so other threads see the value once it is set.
 */
package bootstrap

import android.content.Context

/** Start-up pieces that the native tools need before they load. */
object Bootstrap {
    @JvmField
    val loader = NativeLoader()
}

/** Where the app's native libraries are loaded from, known once install has run. */
class NativeLoader {
    @Volatile
    var libraryDir: String? = null
        private set

    fun install(context: Context) {
        libraryDir = context.applicationInfo.nativeLibraryDir
    }
}
