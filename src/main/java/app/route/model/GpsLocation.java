package app.route.model;

/**
 * A GPS fix handed on to the navigation engine.
 */
public class GpsLocation {
}
