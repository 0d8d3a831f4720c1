// Stand-in for the outside POI SDK (com.sdk.poibase.model.city.RpcCity): a city: id, name, centre and index group.
package com.sdk.poibase.model.city;

import java.io.Serializable;

public class RpcCity implements Serializable {

    public int cityId;
    public String name;
    public float lat;
    public float lng;
    public String group;
}
