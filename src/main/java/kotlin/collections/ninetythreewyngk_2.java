/*
 * Wraps an array as a fixed-size List backed by it: writes reach the array, and add or remove
 * throw.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class ninetythreewyngk_2 {
    public static <T> List<T> ninetythreeadwoey(T[] array) {
        return Arrays.asList(array);
    }
}
