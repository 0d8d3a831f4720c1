// Stand-in for the outside address SDK's confirm card (com.sdk.address.address.confirm.search.card
// .SearchConfirmBottomGuideLayout): a bottom card whose confirm row (confirm_guide_destination, a child given in
// the layout) shows the place to confirm; it reports size changes to its state listener and can be
// switched off while the place is still being looked up.
package com.sdk.address.address.confirm.search.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.sdk.address.R;
import com.sdk.poibase.model.RpcPoi;

public class SearchConfirmBottomGuideLayout extends LinearLayout {

    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_EXPANDED = 3;

    public interface BottomCardStateChangeListener {
        void onOffsetChanged(float slideOffset);

        void onBottomCardStateChanged(int oldState, int newState, int peekHeight);
    }

    private BottomCardStateChangeListener stateListener;
    private DownloadTask.ItemClickListener itemClickListener;
    private RpcPoi confirmAddress;
    private int state = STATE_COLLAPSED;

    public SearchConfirmBottomGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBottomCardStateChangeListener(BottomCardStateChangeListener listener) {
        stateListener = listener;
    }

    public void setItemClickListener(DownloadTask.ItemClickListener listener) {
        itemClickListener = listener;
    }

    public RpcPoi getConfirmAddress() {
        return confirmAddress;
    }

    /** The height of the card as laid out, which the map keeps clear when it fits its best view. */
    public int getGuideBestViewCardHeight() {
        return getHeight();
    }

    /** Shows the result's place in the confirm row; the card opens on the first drag. */
    public void updateConfirmCard(CommonAddressResult result, boolean isFirstDrag) {
        confirmAddress = result == null ? null : result.getAddress();
        TextView destination = findViewById(R.id.confirm_guide_destination);
        destination.setText(confirmAddress == null || confirmAddress.base_info == null
                ? "" : confirmAddress.base_info.displayname);
        int newState = isFirstDrag ? STATE_EXPANDED : state;
        if (stateListener != null && newState != state) {
            stateListener.onBottomCardStateChanged(state, newState, getHeight());
            stateListener.onOffsetChanged(newState == STATE_EXPANDED ? 1f : 0f);
        }
        state = newState;
    }

    public void setConfirmButtonClickableAndEnable(boolean enable) {
        findViewById(R.id.confirm_guide_destination).setClickable(enable);
        findViewById(R.id.confirm_guide_destination).setEnabled(enable);
    }
}
