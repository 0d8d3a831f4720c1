/*
 * Two separate boolean checks: whether something is enabled and whether it is available.
 */
package app.util2;

public interface Availability {
    boolean isEnabled();
    boolean isAvailable();
}
