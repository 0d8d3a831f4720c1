/*
 * Parameters for a route request, kept in public fields that also have getters and setters.
 */
package app.route.model;

public class RouteQuery {

    public String routeName;
    public String routeId;
    public int mode;
    public int vehicleType;
    public int flags;
    public long startTime;
    public long endTime;

    /**
     * Only modes 1 and 4 have named constants; setMode accepts any int without checking it.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;

    /**
     * Defaults are an empty name, mode 1 (MODE_ONE), vehicle type 260, flags 0 and start time 0.
     * routeId stays null and endTime stays 0.
     */
    public RouteQuery() {
        routeName = "";
        mode = 1;
        vehicleType = 260;
        flags = 0;
        startTime = 0;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getMode() {
        return mode;
    }

    public int getFlags() {
        return flags;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Sets every field except routeId, which stays null until setRouteId is called. Unlike the
     * no-argument constructor, it keeps routeName as passed, so a null name is not replaced by an
     * empty string.
     */
    public RouteQuery(String routeName, int mode, int vehicleType, int flags, long startTime, long endTime) {
        this.routeName = routeName;
        this.mode = mode;
        this.vehicleType = vehicleType;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
