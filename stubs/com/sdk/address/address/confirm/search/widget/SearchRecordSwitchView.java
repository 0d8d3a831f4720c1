// Stand-in for the outside address SDK's view (com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView):
// the switch between recent and searched addresses on the search page, holding which one is shown.
package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchRecordSwitchView extends FrameLayout {

    private boolean recentAddress;

    public SearchRecordSwitchView(Context context) {
        super(context);
    }

    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRecentAddress() {
        return recentAddress;
    }

    public void setRecentAddress(boolean recentAddress) {
        this.recentAddress = recentAddress;
    }
}
