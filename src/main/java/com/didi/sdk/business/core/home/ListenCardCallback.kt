/*
 * Handles the result of a listen card network request. A response with errno 0 triggers a fresh
 * listen status request, and that request's outcome picks the toast; success also refreshes the
 * home page. A failed network call or a failed status request shows an error toast.
 * AUTO_GRAB_STATUS and LUCKY_BOX_STATUS share one set of messages, REALTIME_DEST_STATUS has its
 * own, and any other type shows no toast.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.api.HomeRefreshManager
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import listen.ListenStatusRepository
import listen.ListenStatusRequest

/**
 * type holds a ListenCardType code and is compared against getCode() in every branch.
 */
class ListenCardCallback(
    private val type: Int
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // A null response or a nonzero errno is dropped here, with no toast and no status request.
        if (response != null && response.errno == 0) {
            // The toast is chosen by this status request's outcome, not by the response above.
            ListenStatusRepository.getInstance().requestStatus(object : ListenStatusRequest.Callback {
                override fun onError(errno: Int, errmsg: String?) {
                    if (type == HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.getCode() ||
                        type == HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.getCode()) {
                        ToastHelper.getInstance().showError(
                            R.string.hh_home_new_state_detect_auto_grab_error_tips
                        )
                    } else if (type == HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.getCode()) {
                        ToastHelper.getInstance().showError(
                            R.string.hh_home_listen_card_close_on_the_way_order_error
                        )
                    }

                }

                override fun onSuccess() {
                    if (type == HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.getCode() ||
                        type == HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.getCode()) {
                        ToastHelper.getInstance().showSuccess(
                            R.string.hh_home_opened_already
                        )
                    } else if (type == HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.getCode()) {
                        ToastHelper.getInstance().showSuccess(
                            R.string.hh_home_kf_home_v2_listen_card_close_on_the_way_order
                        )
                    }
                    // The refresh runs for every card type after a successful status request, even
                    // when no toast was shown.
                    HomeRefreshManager.getInstance().refresh()
                }
            }, true)
        }
    }

    /**
     * These error toasts match those in the status request's onError, so a network failure and a
     * status failure look the same to the user.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        if (type == HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.getCode() ||
            type == HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.getCode()) {
            ToastHelper.getInstance().showError(
                R.string.hh_home_new_state_detect_auto_grab_error_tips
            )
        } else if (type == HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.getCode()) {
            ToastHelper.getInstance().showError(
                R.string.hh_home_listen_card_close_on_the_way_order_error
            )
        }
    }
}
