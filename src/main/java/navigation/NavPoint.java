package navigation;

/** A point fed to the navigation: a position with its fix data. */
public class NavPoint {
}
