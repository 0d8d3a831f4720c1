package guidance;

/** A traffic camera on the route. */
public class CameraInfo {
}
