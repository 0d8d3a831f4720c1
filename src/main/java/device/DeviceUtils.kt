package device

import android.os.Build
import java.util.Locale

/** Facts about the device, in the form its callers compare against. */
object DeviceUtils {
    /** The device brand in lower case, as the brand checks compare it ("oppo", "vivo", "huawei"). */
    @JvmStatic
    fun getBrand(): String = (Build.BRAND ?: "").lowercase(Locale.ROOT)
}
