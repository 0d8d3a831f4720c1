/*
 * DownloadManager picks the changed or the cleared method for each set by whether the new address
 * is null, and calls it on the setter's thread.
 */
package td0;

import com.sdk.poibase.model.RpcPoi;

/** Hears the saved home and company addresses change. */
public interface PoiChangeListener {
    void onHomeChanged(RpcPoi poi);

    void onHomeCleared();

    void onCompanyChanged(RpcPoi poi);

    void onCompanyCleared();

    void onHomeAndCompanyChanged(RpcPoi home, RpcPoi company);

    void onAllCleared();
}
