// Stand-in for the outside POI SDK (com.sdk.poibase.model.parkline.ParkLineParam): the request of a park-line query.
package com.sdk.poibase.model.parkline;

import java.io.Serializable;

public class ParkLineParam implements Serializable {
}
