/*
 * Public-field holder for one leg's start and end names, distance and mode.
 */
package app.route.model;

public class RouteLeg {
    public String startName;
    public String endName;
    public long distance;
    public String mode;
}
