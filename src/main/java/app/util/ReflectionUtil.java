/*
 * Sets a field by name on an object through reflection, overriding access checks and wrapping any
 * failure in a RuntimeException.
 */
package app.util;

import java.lang.reflect.Field;

public class ReflectionUtil {

    /**
     * 根据反射更新某一类对应变量
     */
    public static void updateField(String fieldName,Object obj, Object value) {
        try {
            // getDeclaredField searches only the runtime class itself, so a field inherited from a
            // superclass is not found.
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        }catch (Exception e) {
            throw new RuntimeException("updateFiled failed: filedName = " + fieldName, e);
        }
    }

}
