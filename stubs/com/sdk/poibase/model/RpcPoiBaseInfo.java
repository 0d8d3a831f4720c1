// Stand-in for the outside POI SDK (com.sdk.poibase.model.RpcPoiBaseInfo): the base data of a place: id, name, position and city.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiBaseInfo implements Serializable {

    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;

    @Override
    public String toString() {
        return displayname + "(" + lat + "," + lng + ")";
    }
}
