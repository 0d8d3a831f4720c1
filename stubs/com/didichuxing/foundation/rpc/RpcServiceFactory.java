// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.RpcServiceFactory): builds a
// declarative RPC service as a dynamic proxy that sends each call over okhttp to the URL built from the
// annotations (base URL + @Path of the interface + @Path of the method, @QueryParameter as query, the
// @BodyParameter values written by the @Serialization serializer), reads the answer with the
// @Deserialization deserializer and reports it to the RpcService.Callback argument on the @TargetThread
// (main looper by default). A method without a callback runs at once and returns the result.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.Deserializer;
import com.didichuxing.foundation.io.Serializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RpcServiceFactory {

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The HTTP RPC client for the scheme ("http" or "https"). */
    public HttpRpcClient getRpcClient(String scheme) {
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("unsupported scheme " + scheme);
        }
        return new HttpRpcClient(BASE_CLIENT);
    }

    public <T extends RpcService> T create(Class<T> service, String baseUrl) {
        OkHttpClient client = buildClient(service);
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new ServiceHandler(service, baseUrl, client));
        return service.cast(proxy);
    }

    private static OkHttpClient buildClient(Class<?> service) {
        OkHttpClient.Builder builder = BASE_CLIENT.newBuilder();
        Timeout timeout = service.getAnnotation(Timeout.class);
        if (timeout != null) {
            if (timeout.connectTimeout() > 0) builder.connectTimeout(timeout.connectTimeout(), TimeUnit.MILLISECONDS);
            if (timeout.readTimeout() > 0) builder.readTimeout(timeout.readTimeout(), TimeUnit.MILLISECONDS);
            if (timeout.writeTimeout() > 0) builder.writeTimeout(timeout.writeTimeout(), TimeUnit.MILLISECONDS);
        }
        Interception interception = service.getAnnotation(Interception.class);
        if (interception != null) {
            for (Class<?> c : interception.value()) {
                Object interceptor = newInstance(c);
                if (interceptor instanceof Interceptor) {
                    builder.addInterceptor((Interceptor) interceptor);
                }
            }
        }
        Transportation transportation = service.getAnnotation(Transportation.class);
        if (transportation != null) {
            for (Class<?> c : transportation.value()) {
                Object transporter = newInstance(c);
                if (transporter instanceof Interceptor) {
                    builder.addNetworkInterceptor((Interceptor) transporter);
                }
            }
        }
        return builder.build();
    }

    private static Object newInstance(Class<?> c) {
        try {
            java.lang.reflect.Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + c.getName(), e);
        }
    }

    static String joinPath(String base, String path) {
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        boolean baseSlash = base.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return base + path.substring(1);
        }
        if (!baseSlash && !pathSlash) {
            return base + "/" + path;
        }
        return base + path;
    }

    /** A String-valued element (contentType) or String[] element (headers) of any annotation present. */
    private static Object annotationValue(Annotation[] annotations, String element) {
        for (Annotation a : annotations) {
            try {
                Method m = a.annotationType().getMethod(element);
                return m.invoke(a);
            } catch (ReflectiveOperationException ignored) {
                // this annotation has no such element
            }
        }
        return null;
    }

    private static final class ServiceHandler implements InvocationHandler {
        private final Class<?> service;
        private final String baseUrl;
        private final OkHttpClient client;

        ServiceHandler(Class<?> service, String baseUrl, OkHttpClient client) {
            this.service = service;
            this.baseUrl = baseUrl;
            this.client = client;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return service.getName() + "@" + baseUrl;
                }
            }
            if (args == null) {
                args = new Object[0];
            }
            String url = baseUrl;
            Path classPath = service.getAnnotation(Path.class);
            if (classPath != null) {
                url = joinPath(url, classPath.value());
            }
            Path methodPath = method.getAnnotation(Path.class);
            if (methodPath != null) {
                url = joinPath(url, methodPath.value());
            }
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("bad url " + url);
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();

            Map<String, Object> namedBody = new LinkedHashMap<>();
            Object wholeBody = null;
            boolean hasBody = false;
            RpcService.Callback<Object> callback = null;
            int callbackIndex = -1;
            TargetThread methodThread = method.getAnnotation(TargetThread.class);
            ThreadType threadType = methodThread == null ? ThreadType.MAIN : methodThread.value();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                for (Annotation a : parameterAnnotations[i]) {
                    if (a instanceof QueryParameter) {
                        String name = ((QueryParameter) a).value();
                        if (name.isEmpty() && arg instanceof Map) {
                            for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                                if (e.getKey() != null && e.getValue() != null) {
                                    urlBuilder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                                }
                            }
                        } else if (arg != null) {
                            urlBuilder.addQueryParameter(name, String.valueOf(arg));
                        }
                    } else if (a instanceof BodyParameter) {
                        hasBody = true;
                        String name = ((BodyParameter) a).value();
                        if (name.isEmpty()) {
                            if (arg instanceof Map) {
                                for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                                    namedBody.put(String.valueOf(e.getKey()), e.getValue());
                                }
                            } else {
                                wholeBody = arg;
                            }
                        } else {
                            namedBody.put(name, arg);
                        }
                    } else if (a instanceof TargetThread) {
                        threadType = ((TargetThread) a).value();
                    }
                }
                if (arg instanceof RpcService.Callback) {
                    @SuppressWarnings("unchecked")
                    RpcService.Callback<Object> c = (RpcService.Callback<Object>) arg;
                    callback = c;
                    callbackIndex = i;
                }
            }

            Request.Builder request = new Request.Builder().url(urlBuilder.build());
            Annotation[] methodAnnotations = method.getAnnotations();
            Object headers = annotationValue(methodAnnotations, "headers");
            if (headers == null) {
                headers = annotationValue(service.getAnnotations(), "headers");
            }
            if (headers instanceof String[]) {
                for (String header : (String[]) headers) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        request.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                    }
                }
            }
            if (hasBody) {
                Serialization serialization = method.getAnnotation(Serialization.class);
                if (serialization == null) {
                    serialization = service.getAnnotation(Serialization.class);
                }
                @SuppressWarnings("unchecked")
                Serializer<Object> serializer = serialization == null
                        ? (Serializer<Object>) (Serializer<?>) new FormSerializer()
                        : (Serializer<Object>) newInstance(serialization.value());
                Object contentType = annotationValue(methodAnnotations, "contentType");
                if (contentType == null) {
                    contentType = annotationValue(service.getAnnotations(), "contentType");
                }
                String type = contentType instanceof String && !((String) contentType).isEmpty()
                        ? (String) contentType : serializer.getContentType();
                byte[] bytes = serializer.serialize(wholeBody != null ? wholeBody : namedBody);
                request.post(RequestBody.create(MediaType.parse(type), bytes == null ? new byte[0] : bytes));
            }
            if (callback != null) {
                request.tag(callback);
            }

            Type resultType = callbackIndex >= 0
                    ? callbackType(method.getGenericParameterTypes()[callbackIndex])
                    : method.getGenericReturnType();
            Deserializer<?> deserializer = deserializer(method, resultType);
            Call call = client.newCall(request.build());
            if (callback == null) {
                try (Response response = call.execute()) {
                    return read(response, deserializer);
                }
            }
            final RpcService.Callback<Object> target = callback;
            final ThreadType thread = threadType;
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    deliver(thread, () -> target.onFailure(e));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (Response r = response) {
                        Object result = read(r, deserializer);
                        deliver(thread, () -> target.onSuccess(result));
                    } catch (IOException e) {
                        deliver(thread, () -> target.onFailure(e));
                    } catch (RuntimeException e) {
                        deliver(thread, () -> target.onFailure(new IOException(e)));
                    }
                }
            });
            Class<?> returnType = method.getReturnType();
            return returnType.isInstance(call) ? call : null;
        }

        private static Type callbackType(Type type) {
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            return Object.class;
        }

        private Deserializer<?> deserializer(Method method, Type resultType) throws ReflectiveOperationException {
            Deserialization deserialization = method.getAnnotation(Deserialization.class);
            if (deserialization == null) {
                deserialization = service.getAnnotation(Deserialization.class);
            }
            if (deserialization == null) {
                return resultType == String.class ? new StringDeserializer() : new GsonDeserializer<>(resultType);
            }
            Class<?> c = deserialization.value();
            try {
                java.lang.reflect.Constructor<?> typed = c.getDeclaredConstructor(Type.class);
                typed.setAccessible(true);
                return (Deserializer<?>) typed.newInstance(resultType);
            } catch (NoSuchMethodException e) {
                return (Deserializer<?>) newInstance(c);
            }
        }

        private static Object read(Response response, Deserializer<?> deserializer) throws IOException {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (response.body() == null) {
                return null;
            }
            try (InputStream in = response.body().byteStream()) {
                return deserializer.deserialize(in);
            }
        }

        private static void deliver(ThreadType thread, Runnable runnable) {
            if (thread == ThreadType.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
