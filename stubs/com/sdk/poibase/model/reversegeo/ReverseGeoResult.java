// Stand-in for the outside POI SDK (com.sdk.poibase.model.reversegeo.ReverseGeoResult): the answer of a reverse-geocoding query.
package com.sdk.poibase.model.reversegeo;

import java.io.Serializable;

public class ReverseGeoResult implements Serializable {
}
