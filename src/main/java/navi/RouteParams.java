/*
 * Carrier of planning options passed to RouteCalculator.planRoute.
 */
package navi;

public class RouteParams {
    public String type;
    public String value;
    public long time;
    public String extra;
}
