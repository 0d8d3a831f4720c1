/*
 * Emptiness checks that treat null as empty, so callers need no separate null test.
 */
package util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtil {

    /**
     * Java picks this overload or the Map one by the argument's static type; a bare null literal
     * would match both and not compile.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** isMapEmpty under the name the pay requests call. */
    public static boolean isEmpty(Map<?, ?> map) {
        return isMapEmpty(map);
    }
}
