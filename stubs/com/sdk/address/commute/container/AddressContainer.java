// Stand-in for the outside address SDK's container base (com.sdk.address.commute.container.AddressContainer): one
// part of an address page, shown by a host activity, with the page's view and result hooks.
package com.sdk.address.commute.container;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sdk.poibase.AddressParam;

import ed0.HostContract;

public abstract class AddressContainer {
    private final HostContract.HostActivity hostActivity;
    private AddressParam<?, ?> addressParam;

    public AddressContainer(HostContract.HostActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public HostContract.HostActivity getHostActivity() {
        return hostActivity;
    }

    public AddressParam<?, ?> getAddressParam() {
        return addressParam;
    }

    public void onCreateView(LayoutInflater inflater, LinearLayout parent, AddressParam<?, ?> param) {
        addressParam = param;
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** True when the container handled the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void onFinish() {
    }

    public void onClose() {
    }
}
