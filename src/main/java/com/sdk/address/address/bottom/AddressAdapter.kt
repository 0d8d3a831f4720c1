/*
 * Shows a list of RpcPoi addresses in a RecyclerView, inflating the same item layout for every
 * row. setAddresses replaces the list and all shared row settings at once, then redraws every row.
 * onBindViewHolder copies those shared settings into each holder along with its address and
 * position. A delete callback handed to each holder removes the confirmed address and animates
 * only that row away.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressAdapter: RecyclerView.Adapter<AddressViewHolder>() {

    private var isRec = true
    /**
     * setAddresses stores the caller's list itself, not a copy, so removeAddress also removes the
     * item from the caller's list.
     */
    private var addresses = ArrayList<RpcPoi>()
    private var track: RpcRecSug.TrackParameter? = null
    private var param: PoiSelectParam<*, *>? = null
    private var hidePoiTag: Boolean = false
    private var deleteEnable = true
    private var reportWrongEnable = false
    private var onItemActionListener: OnAddressItemActionListener? = null

    override fun getItemCount() = addresses.size

    /**
     * A null or missing address is ignored. The index is read before removal so notifyItemRemoved
     * gets the row the item occupied; for example, removing the item at index 2 of 5 reports row
     * 2.
     */
    fun removeAddress(address: RpcPoi?) {
        address?: return
        val i = addresses.indexOf(address)
        if (i != -1) {
            addresses.remove(address)
            notifyItemRemoved(i)
        }
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        val address = addresses[position]
        holder.bind(address, param, isRec, track, position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(hidePoiTag)
        holder.setDeleteCallback(object : AddressCallback {
            override fun onConfirm(address: RpcPoi?) {
                removeAddress(address)
            }
        })
    }

    fun setAddresses(isRec: Boolean, addresses: ArrayList<RpcPoi>, track: RpcRecSug.TrackParameter?, param: PoiSelectParam<*, *>?, hidePoiTag: Boolean, deleteEnable: Boolean, reportWrongEnable: Boolean, onItemActionListener: OnAddressItemActionListener?) {
        this.isRec = isRec
        this.addresses = addresses
        this.track = track
        this.param = param
        this.hidePoiTag = hidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poi_one_address_poi_select_address_item, parent, false))
    }

}
