// Stand-in for the outside POI SDK's reverse geocoder (com.sdk.poibase): asks the POI server's reverse-geocoding
// URL for the place at a point with an HTTP GET (lat and lng in the query) through the given OkHttp client, and
// reads its JSON answer into a ReverseGeoResult. The answer comes on OkHttp's thread.
package com.sdk.poibase;

import com.google.gson.Gson;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ReverseGeocoder {
    /** Told the result, or that the query failed (no answer, an error status or an unreadable body). */
    public interface ReverseGeoCallback {
        void onSuccess(ReverseGeoResult result);

        void onFail(Exception e);
    }

    private final OkHttpClient client;

    public ReverseGeocoder(OkHttpClient client) {
        this.client = client;
    }

    public void reverseGeo(String url, double latitude, double longitude, final ReverseGeoCallback callback) {
        final HttpUrl base = HttpUrl.parse(url);
        if (base == null) {
            callback.onFail(new IllegalArgumentException("bad url: " + url));
            return;
        }
        final HttpUrl query = base.newBuilder()
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("lng", String.valueOf(longitude))
                .build();
        client.newCall(new Request.Builder().url(query).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final ReverseGeoResult result;
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("reverse geocoding answered " + r.code());
                    }
                    result = new Gson().fromJson(r.body().string(), ReverseGeoResult.class);
                    if (result == null) {
                        throw new IOException("empty reverse geocoding answer");
                    }
                } catch (Exception e) {
                    callback.onFail(e);
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }
}
