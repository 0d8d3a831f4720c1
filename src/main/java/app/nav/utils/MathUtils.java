/*
 * Compares doubles with a fixed tolerance of 1e-7, and the test is strict, so values exactly that
 * far apart count as unequal.
 */
package app.nav.utils;

/** Comparisons of coordinates. */
public final class MathUtils {
    private static final double EPSILON = 1e-7;

    private MathUtils() {
    }

    /** True when the two values differ by less than a ten-millionth, about a centimetre in degrees. */
    public static boolean doubleEquals(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
