// Stand-in for the outside POI SDK (com.sdk.poibase.model.reversegeo.ReverseGeoResult): the answer of a reverse-geocoding query,
// read from the POI server's JSON with the id of the city the point lies in.
package com.sdk.poibase.model.reversegeo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReverseGeoResult implements Serializable {
    @SerializedName("city_id")
    private String cityId;

    /** The city of the point, null when the server named none. */
    public String getCityId() {
        return cityId;
    }
}
