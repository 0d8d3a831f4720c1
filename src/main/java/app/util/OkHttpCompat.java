/*
 * Builds an OkHttp interceptor chain through reflection, because the public constructor of
 * RealInterceptorChain takes a different number of parameters across OkHttp releases. On first
 * use, createChain caches the first public constructor and its parameter count in static fields,
 * then picks an argument layout for 11, 9 or 8 parameters; any other count returns null. A static
 * initializer reads the OkHttp version string once and sets legacyOkHttp when that version is at
 * or below 3.14.0.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Version;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * RealInterceptorChain 的构造方法随 OkHttp 版本不同，通过反射兼容处理
 */
public class OkHttpCompat {

    /**
     * Stays false when no version string could be read.
     */
    public static boolean legacyOkHttp;

    /**
     * 0 means not yet resolved; createChain sets it to the parameter count of the cached
     * constructor.
     */
    public static int constructorParamCount;

    public static Interceptor.Chain createChain(Call call, List<Interceptor> interceptors,
                                                Request originRequest, OkHttpClient okHttpClient) throws Throwable {
        try {
            if (constructorParamCount == 0) {
                Constructor<?>[] constructors = RealInterceptorChain.class.getConstructors();
                // Takes the first entry of getConstructors(), so the result depends on which
                // public constructor comes first.
                chainCtor = constructors[0];
                constructorParamCount = chainCtor.getParameterTypes().length;
            }

            // Read from the client so that each layout receives connect, read and write timeouts,
            // in that order.
            int connectTimeoutMills = okHttpClient.connectTimeoutMillis();
            int writeTimeoutMills = okHttpClient.writeTimeoutMillis();
            int readTimeoutMills = okHttpClient.readTimeoutMillis();

            // 按构造方法参数个数选择对应的调用方式
            RealInterceptorChain chain = null;
            if (constructorParamCount == 11) {
                chain = (RealInterceptorChain) chainCtor.newInstance(interceptors, null, null, null, 0, originRequest, call, null, connectTimeoutMills, readTimeoutMills, writeTimeoutMills);
            } else if (constructorParamCount == 9) {
                // The 9-parameter layout needs a Transmitter instance, whose constructor is found
                // by class name once and then cached.
                if (transmitterCtor == null) {
                    Class<?> transmitterCls = Class.forName("okhttp3.internal.connection.Transmitter");
                    Constructor<?>[] constructors = transmitterCls.getConstructors();
                    transmitterCtor = constructors[0];
                }
                Object transmit = transmitterCtor.newInstance(okHttpClient, call);
                chain = (RealInterceptorChain) chainCtor.newInstance(interceptors, transmit, null, 0, originRequest, call, connectTimeoutMills, readTimeoutMills, writeTimeoutMills);
            } else if (constructorParamCount == 8) {
                // The 8-parameter layout puts the call first and the interceptor index 0 third.
                chain = (RealInterceptorChain) chainCtor.newInstance(call, interceptors, 0, null, originRequest, connectTimeoutMills, readTimeoutMills, writeTimeoutMills);
            }

            // null when the count matched none of 11, 9 or 8.
            return chain;

        } catch (Throwable t) {
            // Prints and rethrows, so callers still get the original Throwable, including
            // reflective wrappers such as InvocationTargetException.
            t.printStackTrace();
            throw t;
        }

    }

    /**
     * Resolved on the first createChain call and reused by later calls.
     */
    public static Constructor<?> chainCtor;
    public static Constructor<?> transmitterCtor;

    /**
     * Parsed version string, or empty when no source gave one.
     */
    public static String userAgent;

    static {
        // Runs once at class load; an empty version leaves legacyOkHttp false.
        loadUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            // Example: 3.12.1 against 3.14.0 compares 12 with 14 and gets a negative result, so
            // legacyOkHttp is true; 4.9.0 gets a positive result, so it is false.
            legacyOkHttp = compareVersion(userAgent, "3.14.0") <= 0;
        }
    }

    /**
     * 读取 OkHttp 版本号并缓存
     */
    public static String loadUserAgent() {
        // The static initializer already fills this, so later calls return at once.
        if (userAgent != null) {
            return userAgent;
        }
        String cursor = "";

        try {
            // First tries a userAgent() method and keeps the part after the slash, so
            // okhttp/3.12.1 yields 3.12.1.
            Method method = Version.class.getDeclaredMethod("userAgent");
            cursor = (String) method.invoke(null);
            cursor = cursor.split("/")[1];
        } catch (Exception ignored) {

        }

        try {
            // Then tries a userAgent field; when it is found, it replaces any value the method
            // produced.
            Field field = Version.class.getDeclaredField("userAgent");
            cursor = (String) field.get(null);
            cursor = cursor.split("/")[1];
        } catch (Exception ignored) {

        }

        // As a last resort, reads an OkHttp.VERSION constant and uses it as is, without splitting.
        if (TextUtils.isEmpty(cursor)) {
            try {
                Class<?> okHttpCls = Class.forName("okhttp3.OkHttp");
                Field verF = okHttpCls.getDeclaredField("VERSION");
                cursor = (String) verF.get(null);
            } catch (Exception ignored) {
            }
        }

        userAgent = cursor == null ? "" : cursor;
        return userAgent;
    }

    public static int compareVersion(String version, String otherVersion) {
        String[] parts = version.split("\\.");
        String[] otherParts = otherVersion.split("\\.");
        int count = Math.min(parts.length, otherParts.length);
        int result = 0;

        for(int i = 0; i < count; ++i) {
            String part = parts[i];
            String otherPart = otherParts[i];
            result = part.length() - otherPart.length();
            if (result == 0) {
                result = part.compareTo(otherPart);
            }

            if (result != 0) {
                break;
            }
        }

        result = result != 0 ? result : parts.length - otherParts.length;
        return result;
    }

    public static boolean isLegacyOkHttp() {
        return legacyOkHttp;
    }

}
