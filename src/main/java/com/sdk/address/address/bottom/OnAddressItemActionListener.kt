/*
 * Receives a row's actions: item taps with position and sub-index, wrong-address reports, and
 * delete requests with a callback.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface OnAddressItemActionListener {
    fun onItemAction(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParameter?, position: Int, subIndex: Int)
    fun onReportWrong(address: RpcPoi)
    fun confirmDelete(address: RpcPoi, callback: AddressCallback?)
}
