/*
 * Checks ReflectHelper's static calls, its construction by class name and its instance calls,
 * including a private method declared three levels up the class hierarchy.
 */
package upgrade.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upgrade module's reflection helpers. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHelpersTest {

    /**
     * secret is private to Base and C is three subclasses below it, so invokeMethod has to search
     * superclasses and make private methods accessible.
     */
    static class Base {
        private String secret(String s) { return "s" + s; }
    }
    static class A extends Base {}
    static class B extends A {}
    static class C extends B {}

    @Test
    public void reflectionCallsStaticsConstructorsAndInheritedPrivates() {
        assertEquals(42, ReflectHelper.invokeStaticMethod(Integer.class, "valueOf", new Class[]{String.class}, new Object[]{"42"}));
        assertEquals("x", ReflectHelper.newInstance("java.lang.StringBuilder", new Class[]{String.class}, new Object[]{"x"}).toString());
        assertEquals("s1", ReflectHelper.invokeMethod(new C(), "secret", new Class[]{String.class}, new Object[]{"1"}));
        // A method that does not exist gives null instead of an exception.
        assertNull(ReflectHelper.invokeMethod(new C(), "missing", new Class[0], new Object[0]));
    }
}
