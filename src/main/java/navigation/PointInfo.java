package navigation;

/**
 * 地图点对象
 * Map point object
 */
public class PointInfo {
    /**
     * Unset coordinates read as 0.0, so an unfilled point is (0, 0).
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public int type;
}
