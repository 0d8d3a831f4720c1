// Stand-in for the navigation SDK's location listener (com.didi.hawiinav.location.LocationListener): receives
// each location fix that a source hands on.
package com.didi.hawiinav.location;

import model.LocationInfo;

public interface LocationListener {
    void onLocation(LocationInfo location);
}
