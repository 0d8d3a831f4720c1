package navigation;

/** The navigation session that a listener is attached to. */
public class NavigationContext {
}
