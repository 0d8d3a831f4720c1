/*
 * Checks that LoginLaws hands its list to the sign-in config, and that a named regex group can be
 * read by its name.
 */
package bo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginPreferredConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import wi0.get

/** The laws handed to the sign-in screens, and named regex groups. */
class LoginLawsTest {
    @Test
    fun lawsReachTheSignInConfig() {
        val laws = listOf(ILoginConfigApi.Law("Terms", "https://h/terms"))
        LoginLaws.setLaws(laws)
        // Using single also asserts that exactly one law arrived.
        assertEquals("Terms", LoginPreferredConfig.getLaws().single().name)
    }

    @Test
    fun namedGroupIsFound() {
        // groups.get("y") resolves through the imported get, and the group matches the digits 12
        // in a12.
        assertEquals("12", Regex("(?<y>\\d+)").find("a12")!!.groups.get("y")?.value)
    }
}
