/*
 * Lets address containers reach the activity that hosts them: its fragment manager, a loading
 * state, closing or finishing the page, and the save result of each container.
 */
package ed0;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.AddressContainer;

/** What an address page's host activity offers the containers it shows. */
public interface HostContract {

    interface HostActivity {
        FragmentActivity getActivity();

        FragmentManager getSupportFragmentManager();

        /** A container's address was saved, or saving failed. */
        void onAddressResult(AddressContainer container, boolean success);

        void showLoading(boolean cancelable);

        void onFinish();

        void onClose();
    }
}
