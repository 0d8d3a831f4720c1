/*
 * A mutable holder whose public fields default to 0.0.
 */
package ir;

/** A coordinate as the location SDK reports it: latitude, longitude and altitude. */
public class CoordinateData {
    public double latitude;
    public double longitude;
    public double altitude;
}
