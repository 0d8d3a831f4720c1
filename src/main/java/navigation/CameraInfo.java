package navigation;

/** A point of a route the route view shows. */
public class CameraInfo {
}
