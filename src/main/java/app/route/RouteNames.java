/*
 * Recognises generic route labels and maps them to display names for main and alternative routes.
 */
package app.route;

public class RouteNames {
    public static final String ROUTE_ONE = "路线一";
    public static final String ROUTE_TWO = "路线二";
    public static final String ROUTE_THREE = "路线三";
    public static final String CURRENT_ROUTE = "当前路线";
    public static final String BACKUP_ROUTE = "备选";
    /**
     * Matches the three numbered names exactly, or any text containing the backup marker; other
     * text passes through normalizeRouteName unchanged.
     */
    public static boolean isRouteName(String text) {
        return ROUTE_ONE.equals(text)
                || ROUTE_TWO.equals(text)
                || ROUTE_THREE.equals(text)
                || text.contains(BACKUP_ROUTE);
    }

    public static String normalizeRouteName(boolean isMainRoute,
                                             int routeIndex,
                                             String routeName) {
        if (!isRouteName(routeName)) {
            return routeName;
        }
        if (isMainRoute) {
            return CURRENT_ROUTE;
        }
        // Indexes below 3, negatives included, become ROUTE_TWO; index 4, for example, keeps the
        // given name.
        return routeIndex < 3 ? ROUTE_TWO : routeName;
    }
}
