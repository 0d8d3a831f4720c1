// Stand-in for the outside address SDK's home/company editor contract
// (com.sdk.address.commute.presenter.CommonAddressContract): what its view shows and what its presenter does.
package com.sdk.address.commute.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sdk.poibase.model.common.RpcCommonPoi;

public interface CommonAddressContract {

    interface View {
        void updateBackupServerSwitch(boolean on);

        void updateHomeView(RpcCommonPoi home);

        void updateCompanyView(RpcCommonPoi company);

        void onAddressSaved(boolean success);

        void setLoading(boolean cancelable);

        void onFinish();

        void onClose();
    }

    interface Presenter {
        void setBackupEnabled(boolean enabled);

        void saveAddress(Activity activity, int itemType, boolean modify, int successMessage);

        void deleteAddress(int itemType);

        void onBackPressed();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
