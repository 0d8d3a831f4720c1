package callback;

/**
 * Handed to the navigation engine as it is; NavigationProxy only forwards it.
 */
public interface NaviCallback {
}
