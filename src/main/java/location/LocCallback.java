/*
 * Receives each accepted location fix that a producer passes on.
 */
package location;

import model.LocationInfo;

public interface LocCallback {
    void onUpdate(LocationInfo location);
}
