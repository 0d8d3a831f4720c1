package navigation;

/** A point the route passes through or stops at. */
public class ViaPoint {
}
