// Stand-in for the outside address SDK's home/company row (com.sdk.address.commute.view.HomeCompanyItemView): the
// saved place's name, or a prompt to set one, and a menu button while a place is set; taps go to the listener
// with the row's item type.
package com.sdk.address.commute.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.poibase.model.common.RpcCommonPoi;

public class HomeCompanyItemView extends LinearLayout {

    public interface Listener {
        void onClickToSet(int itemType);

        void onClickMenu(int itemType);
    }

    private final TextView name;
    private final TextView menu;
    private int itemType;
    private Listener listener;

    public HomeCompanyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        name = new TextView(context);
        name.setPadding(0, 24, 0, 24);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        menu = new TextView(context);
        menu.setText(R.string.poi_one_address_menu);
        menu.setPadding(24, 24, 0, 24);
        addView(menu);
        name.setOnClickListener(v -> {
            if (listener != null) listener.onClickToSet(itemType);
        });
        menu.setOnClickListener(v -> {
            if (listener != null) listener.onClickMenu(itemType);
        });
        bind(null);
    }

    public void setListener(int itemType, Listener listener) {
        this.itemType = itemType;
        this.listener = listener;
        bind(null);
    }

    public void bind(RpcCommonPoi poi) {
        boolean set = poi != null && poi.displayName != null;
        name.setText(set ? poi.displayName : getContext().getString(itemType == 3
                ? R.string.poi_one_address_set_home : R.string.poi_one_address_set_company));
        menu.setVisibility(set ? View.VISIBLE : View.GONE);
    }
}
