/*
 * Requests one page of message-box entries from the server and passes the parsed page to the
 * caller's callback. fetchMessages first cancels the request held in the shared static handle,
 * then sends a new one on a worker thread and stores its handle. On a response, every message in
 * the list is initialized. The tab list is then either saved to the tab cache or, if it is
 * missing, empty or the response failed, refilled from the cache before the callback runs. Errors
 * are passed through unchanged.
 */
package driver.message;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ApiConfig;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.ArrayList;

import tabs.TabCache;

public class MessageFetcher {

    /**
     * This is the handle of the most recent request. It is never cleared when a request completes,
     * so cancelPending may pass an already finished handle to the request manager.
     */
    public static Object requestHandle;

    public static void cancelPending() {
        if (requestHandle != null) {
            NetRequestManager.getInstance().cancelRequest(requestHandle);
        }
    }

    public static void fetchMessages(Context context, int type, int pageNo, int pageSize, final NetRequestCallback<PagerInfo> requestCallback) {
        // Cancelling first leaves requestHandle pointing only at the newest request.
        cancelPending();

        NetParam param = new NetParam.Builder()
                .setPath("dMessageBox/index")
                .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
                .setEnableCache(true)
                .setThreadType(ThreadType.WORKER)
                .putParam("type", type)
                .putParam("page_no", pageNo)
                .putParam("page_size", pageSize)
                .build();

        requestHandle = NetRequestManager.getInstance().request(param, new NetRequestCallback<PagerInfo>() {
            @Override
            public void onReceiveResponse(@Nullable String method, PagerInfo response) {
                if (response != null && response.data != null && response.data.mList != null) {
                    for (HomeMsg homeMsg : response.data.mList) {
                        homeMsg.initialize();
                    }
                }

                // Tabs are cached only when errno is 0 and the list is non-empty. For example,
                // errno 0 with an empty tab list still takes the fallback branch, which replaces
                // the empty list with the cached tabs.
                if (response != null && response.data != null && response.errno == 0
                        && response.data.mTabDatas != null && response.data.mTabDatas.size() > 0) {
                    TabCache.getInstance().saveTabs(response.data.mTabDatas);
                } else {
                    // Fall back to the cached tabs when the response brings none; its messages and
                    // errno stay.
                    if (response == null) {
                        response = new PagerInfo();
                    }
                    if (response.data == null) {
                        response.data = new PagerInfo.Data();
                    }
                    // Copying into a new list means later edits to the response's tab list do not
                    // reach the list that getTabs returned.
                    response.data.mTabDatas = new ArrayList<>();
                    response.data.mTabDatas.addAll(TabCache.getInstance().getTabs());
                }

                // Every path reaches this call with a non-null response and non-null data.
                requestCallback.onReceiveResponse(method, response);
            }

            @Override
            public void onReceiveError(@Nullable String method, BaseNetResponse baseNetResponse) {
                requestCallback.onReceiveError(method, baseNetResponse);
            }
        });
    }
}
