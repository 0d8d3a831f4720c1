/*
 * Gives a static setLaws that passes the law list unchanged to the config API of OneLoginFacade.
 */
package bo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import kotlin.jvm.JvmStatic

class LoginLaws {

    companion object{
        @JvmStatic
        fun setLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }
    }
}
