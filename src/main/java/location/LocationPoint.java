/*
 * A mutable holder; all three fields default to 0.0.
 */
package location;

/** A located point: latitude and longitude in degrees, altitude in metres. */
public class LocationPoint {
    public double latitude;
    public double longitude;
    public double altitude;
}
