package app.navi;

/**
 * Options passed to the navigation engine when navigation starts, pauses or resumes.
 */
public class NavigationOptions {
}
