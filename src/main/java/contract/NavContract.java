/*
 * Declares the single callback through which the navigation presenter gets the main view from
 * whatever hosts it.
 */
package contract;

import com.didi.nav.sdk.NavSdkContract;

/** The navigation screen's contract. */
public interface NavContract {
    /** What the navigation presenter asks of its view: the main navigation view. */
    interface Callback {
        NavSdkContract.MainView getMainView();
    }
}
