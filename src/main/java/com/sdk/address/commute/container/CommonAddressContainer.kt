/*
 * Shows the saved home and company addresses and a backup-server switch inside a host activity. It
 * passes taps to a presenter and redraws from presenter callbacks and from a shared download
 * registry. onCreateView must run first: it inflates the layout, tags the item views with type 3
 * for home and 4 for company, builds the presenter and registers a change listener. onDestroyView
 * removes that listener again. Loading, save results, finish and close requests are all relayed to
 * the host activity.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.LogUtil
import com.sdk.address.util.PoiConverter
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import ed0.HostContract.HostActivity
import fd0.ItemDialog
import java.lang.ref.WeakReference
import td0.DownloadManager
import td0.PoiChangeListener

/**
 * Acts as the view for the presenter and as the click listener for both address rows, so every
 * user action and every redraw goes through this class.
 */
class CommonAddressContainer(hostActivity: HostActivity) : AddressContainer(hostActivity), CommonAddressContract.View, HomeCompanyItemView.Listener {

    /**
     * Stays null until onCreateView, so presenter calls made before then are skipped by the safe
     * calls.
     */
    private var presenter: CommonAddressContract.Presenter? = null
    private var homeItemView: HomeCompanyItemView? = null
    private var companyItemView: HomeCompanyItemView? = null
    private var backupServerSwitch: CommonAddressBackupServerLayout? = null
    /**
     * Kept in a field so onDestroyView can unregister the same instance that was added to the
     * registry.
     */
    private var homeCompanyListener: HomeCompanyListener? = null

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        val rootView = inflate.inflate(R.layout.commute_container_common_address, parent)
        // item type 3 is home, 4 is company
        homeItemView = rootView.findViewById(R.id.home_company_item_home_view)
        // The type passed here is what onClickToSet and onClickMenu receive back, so it decides
        // which address is saved, revised or deleted.
        homeItemView?.setListener(3, this)
        companyItemView = rootView.findViewById(R.id.home_company_item_company_view)
        companyItemView?.setListener(4, this)

        backupServerSwitch = rootView.findViewById(R.id.home_company_item_backup_server_view)
        backupServerSwitch?.apply {
            setOnSwitchClickListener { view: View ->
                onClickBackupSwitch(isChecked)
            }
        }
        // Created after the views are found, so any update it pushes back can reach non-null item
        // views.
        presenter = CommonAddressPresenter(this, parent.context, addressParam)

        //注册监听家、公司变化
        homeCompanyListener = HomeCompanyListener(this)
        // The registry is reached through the application context, so it can outlive this
        // container; the listener only holds a weak reference, and onDestroyView must remove it.
        DownloadManager.getInstance(parent.context.applicationContext).registry.addListener(homeCompanyListener)

    }

    /**
     * A checked switch asks for confirmation before backup is disabled. An unchecked switch
     * enables backup at once, with no dialog.
     */
    private fun onClickBackupSwitch(checked: Boolean) {
        LogUtil.d(TAG, "onClickBackupSwitch() switch== $checked")
        if (checked) {
            this.showConfirmDialog()
        } else {
            presenter?.setBackupEnabled(true)
        }
    }

    /**
     * 显示确认对话框
     */
    private fun showConfirmDialog() {
        LogUtil.d(TAG, "showConfirmDialog()")
        // If the switch view or its context is missing, the method returns quietly and no dialog
        // is shown.
        val switchButton = backupServerSwitch ?: return
        val context = switchButton.context?.applicationContext ?: return

        CommonDialog.Builder(context).setTitle(context.getString(R.string.sync_dialog_title_msg))
                .setMessage(context.getString(R.string.sync_dialog_content_msg))
                .setNegativeButton(context.getString(R.string.sync_dialog_cancel_msg)) { dialog: CommonDialog, v: View -> dialog.dismiss() }
                .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog, v -> onBackupDisableConfirmed(dialog, v) }
                .setCancelable(false)
                .build()
                .show(hostActivity.getSupportFragmentManager(), "sync_dialog_close_tag")
    }

    /**
     * Dismisses first, then tells the presenter to disable backup; this is the only path that
     * passes false.
     */
    private fun onBackupDisableConfirmed(dialog: CommonDialog, view: View) {
        dialog.dismiss()
        presenter?.setBackupEnabled(false)
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        LogUtil.d(TAG, "updateBackupServerSwitch() switch== $switch")
        backupServerSwitch?.setBackupServerSwitch(switch)
    }

    override fun onClickToSet(itemType: Int) {
        LogUtil.d(TAG, "onClickToSet() itemType== $itemType")
        // The false flag and the "set success" message mark a first-time set, unlike the revise
        // path in onClickMenu, which passes true.
        presenter?.saveAddress(hostActivity.activity, itemType, false, R.string.poi_one_address_set_success)
    }

    override fun onClickMenu(itemType: Int) {
        LogUtil.d(TAG, "onClickMenu() itemType== $itemType")
        // Only type 3 picks the home strings; any other type, including 4, gets the company
        // strings.
        val title = if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val delete = if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        ItemDialog.Builder()
                .setFirstItem(title)
                .setSecondItem(delete)
                .setListener(object : ItemDialog.Listener {
                    override fun onFirstItemClick(dialog: DialogFragment) {
                        presenter?.saveAddress(hostActivity.activity, itemType, true, R.string.poi_one_address_modify_success)
                        dialog.dismiss()
                    }

                    // Deletion goes straight to the presenter with no further confirmation.
                    override fun onSecondItemClick(dialog: DialogFragment) {
                        presenter?.deleteAddress(itemType)
                        dialog.dismiss()
                    }
                })
                .build()
                .show(hostActivity.getSupportFragmentManager(), "revise_home_company_tag")
    }

    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        LogUtil.d(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        // A null poi is passed to bind as well, which is how the cleared callbacks empty a row.
        homeItemView?.bind(homePoi)
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        LogUtil.d(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        companyItemView?.bind(companyPoi)
    }

    override fun onAddressSaved(success: Boolean) {
        hostActivity.onAddressResult(this, success)
    }

    override fun setLoading(cancelable: Boolean) {
        hostActivity.showLoading(cancelable)
    }

    /**
     * Always returns true, so the back press is consumed here and the presenter decides what
     * happens next.
     */
    override fun onBackPressed(): Boolean {
        presenter?.onBackPressed()
        return true
    }

    override fun onFinish() {
        hostActivity.onFinish()
    }

    override fun onClose() {
        hostActivity.onClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gets the same registry singleton through the application context, then drops the
        // reference, so later registry events cannot reach this container.
        DownloadManager.getInstance(hostActivity.activity.applicationContext).registry.removeListener(homeCompanyListener)
        homeCompanyListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the container only weakly; once the container has been collected, each callback does
     * nothing.
     */
    private class HomeCompanyListener(container: CommonAddressContainer) : PoiChangeListener {

        private val weakReference: WeakReference<CommonAddressContainer> = WeakReference(container)

        override fun onHomeChanged(poi: RpcPoi?) {
            weakReference.get()?.updateHomeView(PoiConverter.toCommonPoi(poi))
        }

        override fun onHomeCleared() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onCompanyChanged(poi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(PoiConverter.toCommonPoi(poi))
        }

        override fun onCompanyCleared() {
            weakReference.get()?.updateCompanyView(null)
        }

        /**
         * Reads the reference once per update, so if the container is collected between the two
         * reads, only the home row is refreshed.
         */
        override fun onHomeAndCompanyChanged(home: RpcPoi?, company: RpcPoi?) {
            weakReference.get()?.updateHomeView(PoiConverter.toCommonPoi(home))
            weakReference.get()?.updateCompanyView(PoiConverter.toCommonPoi(company))
        }

        override fun onAllCleared() {
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }
    }

    companion object {
        private const val TAG = "CommonAddressContainer"
    }
}
