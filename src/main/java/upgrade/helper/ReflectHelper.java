/*
 * Reflection helpers that call methods or constructors by name, print any failure and return null
 * instead of throwing. invokeStaticMethod finds only public methods through getMethod.
 * invokeMethod searches declared methods up the superclass chain, so it can reach non-public and
 * inherited ones. setAccessible is applied before each call.
 */
package upgrade.helper;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import util.UpgradeLog;

public class ReflectHelper {
    public static final String TAG = "UpgradeSDK_ReflectHelper";

    /**
     * Returns null if cls is null, the public method is not found or the call throws, so a method
     * that itself returns null looks the same as a failure.
     */
    public static Object invokeStaticMethod(Class<?> cls, String methodName, Class[] parameterTypes, Object[] args) {
        Method method;
        Object result = null;
        if (cls != null) {
            try {
                method = cls.getMethod(methodName, parameterTypes);
            } catch (Exception e) {
                e.printStackTrace();
                method = null;
            }
        } else {
            method = null;
        }
        if (method != null) {
            method.setAccessible(true);
            try {
                result = method.invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * getDeclaredConstructor can reach non-public constructors; any failure, including a missing
     * class, is printed and yields null.
     */
    public static Object newInstance(String className, Class[] argTypes, Object[] args) {
        try {
            Constructor declaredConstructor = Class.forName(className).getDeclaredConstructor(argTypes);
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance(args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethod(Object target, String methodName, Class[] parameterTypes, Object[] args) {
        Object result = null;
        if (target != null && !TextUtils.isEmpty(methodName)) {
            Class<?> cls = target.getClass();
            int i = 0;
            Method method = null;
            // Search the declared method up the class hierarchy, at most four levels deep.
            while (true) {
                if (cls == Object.class) {
                    break;
                }
                int next = i + 1;
                // i counts the levels already tried, so levels 0 to 3 are searched. For D extends
                // C extends B extends A, it tries D, C, B and A. It stops sooner at Object, so
                // methods declared only on Object are never found.
                if (i <= 3) {
                    try {
                        // getDeclaredMethod sees only methods declared on this exact class, which
                        // is why a NoSuchMethodException moves the search to the superclass.
                        method = cls.getDeclaredMethod(methodName, parameterTypes);
                        break;
                    } catch (NoSuchMethodException e) {
                        UpgradeLog.log(TAG, "invokeMethod NoSuchMethodException  " + methodName + "  " + e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        UpgradeLog.log(TAG, "invokeMethod Exception " + methodName + "  " + e.getMessage());
                    }
                    cls = cls.getSuperclass();
                    i = next;
                } else {
                    break;
                }
            }
            if (method == null) {
                return null;
            }
            try {
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (Exception e) {
                e.printStackTrace();
                UpgradeLog.log(TAG, "invokeMethod invoke " + methodName + "  " + e.getMessage());
            }
        }
        return result;
    }
}
