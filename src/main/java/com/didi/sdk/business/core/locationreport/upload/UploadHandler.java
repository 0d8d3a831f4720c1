/*
 * Turns one upload request into a stored track row: handle checks the action, reads the
 * CollectInfo from the bundle, and builds a Track from the current location, the phone and the
 * current task's order. It inserts the row through TrackManager's DAO and trims old rows. The
 * listeners are told on every recognized action, whether or not a row was stored.
 */
package com.didi.sdk.business.core.locationreport.upload;

import android.os.Bundle;

import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.UserInfoProvider;
import com.didi.sdk.business.core.locationreport.CollectInfo;
import com.didi.sdk.business.core.locationreport.LocationReportBusinessServiceProviderImpl;
import com.didi.sdk.business.core.locationreport.LocationReportConstants;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.Track;
import com.didi.sdk.business.core.locationreport.db.TrackDao;
import com.didi.sdk.business.core.locationreport.db.TrackManager;

import java.util.List;

/**
 * Handles one location-report upload: stores the current location with the order in the track
 * table, keeps at most DEFAULT_LOC_BATCH_SIZE rows per phone (oldest go first), then tells the
 * report listeners.
 */
public final class UploadHandler {
    public static final String ACTION_UPLOAD_COLLECT_INFO = "HH_ACTION_UPLOAD_COLLECT_INFO";
    public static final String ACTION_UPLOAD_BASIC_COLLECT_INFO = "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO";
    private static final String TAG = "UploadHandler";

    private UploadHandler() {
    }

    /**
     * Synchronized so that two uploads never interleave their insert and trim.
     */
    public static synchronized void handle(String action, Bundle bundle) {
        if (!ACTION_UPLOAD_COLLECT_INFO.equals(action) && !ACTION_UPLOAD_BASIC_COLLECT_INFO.equals(action)) {
            return;
        }
        CollectInfo info = bundle == null ? null
                : (CollectInfo) bundle.getSerializable(LocationReportConstants.PARAM_COLLECT_INFO);
        TrackDao dao = TrackManager.getDao();
        LocationService.LocationInfo location = LocationProvider.getInstance().getLocation();
        // Before TrackManager.init, or while there is no location yet, nothing is stored, but the
        // listeners below are still told.
        if (dao != null && location != null) {
            String phone = UserInfoProvider.getInstance().getPhone();
            Track track = new Track();
            track.phone = phone;
            Track.LocationData data = new Track.LocationData();
            data.lat = location.getLatitude();
            data.lng = location.getLongitude();
            data.timestamp = location.getTime();
            data.provider = location.getProvider();
            track.location = data;
            track.order = Track.OrderData.fromCurrentTask();
            long id = dao.insert(track);
            // If the batch size were 100, inserting row 250 would call deleteUpTo(150); for the
            // first rows the difference is zero or less, so nothing is deleted.
            long oldest = id - LocationReportConstants.DEFAULT_LOC_BATCH_SIZE;
            if (oldest > 0) {
                dao.deleteUpTo(oldest);
            }
            // info is used only in this log line; a null bundle makes it print null.
            LocationReportBusinessServiceProviderImpl.logService(TAG, "track stored: " + id + " " + info);
        }
        List<IReportListener> listeners = LocationReportBusinessService.getInstance().getListeners();
        if (listeners != null) {
            for (IReportListener listener : listeners) {
                listener.onReport();
            }
        }
    }
}
