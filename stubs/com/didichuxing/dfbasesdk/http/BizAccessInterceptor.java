// Stand-in for the outside verification base SDK's access interceptor
// (com.didichuxing.dfbasesdk.http.BizAccessInterceptor): an okhttp interceptor that adds the business access
// headers the host app set (none until set) to every RPC request.
package com.didichuxing.dfbasesdk.http;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BizAccessInterceptor implements Interceptor {

    private static volatile Map<String, String> accessHeaders = Collections.emptyMap();

    public static void setAccessHeaders(Map<String, String> headers) {
        accessHeaders = headers == null ? Collections.emptyMap() : new LinkedHashMap<>(headers);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> headers = accessHeaders;
        if (headers.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
