// Stand-in for the outside address SDK's home/company presenter (com.sdk.address.commute.presenter
// .CommonAddressPresenter): keeps home (item type 3) and company (4) in the app's saved-address store
// (td0.DownloadManager), saving the page's target address as the one picked (the SDK's map picker can't be had),
// and keeps the backup-server switch, which is on while the backup server is off.
package com.sdk.address.commute.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sdk.address.util.PoiConverter;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import td0.DownloadManager;

public class CommonAddressPresenter implements CommonAddressContract.Presenter {
    private static final int TYPE_HOME = 3;

    private static boolean backupEnabled = true;

    private final CommonAddressContract.View view;
    private final Context context;
    private final AddressParam<?, ?> param;
    private final DownloadManager store;

    public CommonAddressPresenter(CommonAddressContract.View view, Context context, AddressParam<?, ?> param) {
        this.view = view;
        this.context = context;
        this.param = param;
        this.store = DownloadManager.getInstance(context.getApplicationContext());
        view.updateHomeView(PoiConverter.toCommonPoi(store.getHome()));
        view.updateCompanyView(PoiConverter.toCommonPoi(store.getCompany()));
        view.updateBackupServerSwitch(!backupEnabled);
    }

    @Override
    public void setBackupEnabled(boolean enabled) {
        backupEnabled = enabled;
        view.updateBackupServerSwitch(!enabled);
    }

    @Override
    public void saveAddress(Activity activity, int itemType, boolean modify, int successMessage) {
        if (param == null || param.targetAddress == null) {
            view.onAddressSaved(false);
            return;
        }
        RpcPoi poi = new RpcPoi(param.targetAddress);
        if (itemType == TYPE_HOME) {
            store.setHome(poi);
        } else {
            store.setCompany(poi);
        }
        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
        view.onAddressSaved(true);
    }

    @Override
    public void deleteAddress(int itemType) {
        if (itemType == TYPE_HOME) {
            store.setHome(null);
        } else {
            store.setCompany(null);
        }
    }

    @Override
    public void onBackPressed() {
        view.onFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
