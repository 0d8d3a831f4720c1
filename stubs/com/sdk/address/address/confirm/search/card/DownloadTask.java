// Stand-in for the outside address SDK's card callbacks (com.sdk.address.address.confirm.search.card.DownloadTask):
// holds the listener told which place of a card was tapped.
package com.sdk.address.address.confirm.search.card;

import com.sdk.poibase.model.RpcPoi;

public final class DownloadTask {
    private DownloadTask() {
    }

    public interface ItemClickListener {
        void onItemClick(RpcPoi rpcPoi);
    }
}
