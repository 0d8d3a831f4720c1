/*
 * Public-field summary of a route: title, length, text, endpoint names and a validity flag.
 */
package app.route.model;

public class RouteSummary {
    public String title;
    public int length;
    public String summary;
    public String startName;
    public String endName;
    public boolean valid;
}
