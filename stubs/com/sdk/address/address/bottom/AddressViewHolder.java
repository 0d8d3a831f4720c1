// Stand-in for the outside address SDK's address row (com.sdk.address.address.bottom.AddressViewHolder): shows a
// place's name and address; a tap on the row, on "report wrong" and on "delete" goes to the row listener, and
// the delete button and the report-wrong button show only while enabled.
package com.sdk.address.address.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.address.R;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private final TextView address;
    private final View reportWrong;
    private final View delete;
    private OnAddressItemActionListener listener;
    private AddressCallback deleteCallback;
    private boolean hidePoiTag;

    public AddressViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.poi_one_address_item_name);
        address = itemView.findViewById(R.id.poi_one_address_item_address);
        reportWrong = itemView.findViewById(R.id.poi_one_address_item_report_wrong);
        delete = itemView.findViewById(R.id.poi_one_address_item_delete);
    }

    public void setReportWrongEnable(boolean enable) {
        reportWrong.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setDeleteEnable(boolean enable) {
        delete.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /** This row shows no place tag, so the flag is only kept. */
    public void setHidePoiTag(boolean hide) {
        hidePoiTag = hide;
    }

    public void setOnItemActionListener(OnAddressItemActionListener listener) {
        this.listener = listener;
    }

    public void setDeleteCallback(AddressCallback callback) {
        deleteCallback = callback;
    }

    public void bind(RpcPoi poi, PoiSelectParam<?, ?> param, boolean isRec, RpcRecSug.TrackParameter track, int position) {
        name.setText(poi.base_info == null ? "" : poi.base_info.displayname);
        address.setText(poi.base_info == null ? "" : poi.base_info.address);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(isRec, poi, track, position, 0);
            }
        });
        reportWrong.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReportWrong(poi);
            }
        });
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.confirmDelete(poi, deleteCallback);
            }
        });
    }
}
