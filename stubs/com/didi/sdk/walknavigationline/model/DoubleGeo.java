// Stand-in for the outside walking-navigation SDK's point (com.didi.sdk.walknavigationline.model.DoubleGeo): a
// latitude and longitude.
package com.didi.sdk.walknavigationline.model;

public class DoubleGeo {

    public double lat;
    public double lng;

    public DoubleGeo() {
    }

    public DoubleGeo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
