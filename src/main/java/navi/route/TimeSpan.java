/*
 * Mutable minute and second pair, both starting at zero.
 */
package navi.route;

public class TimeSpan {
    public int minute = 0;
    public int second = 0;
    public TimeSpan() {}
}
