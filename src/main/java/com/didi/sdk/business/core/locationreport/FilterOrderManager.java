/*
 * Holds FilterListeners in the order they were added. filterOrder and getReportModel each ask the
 * listeners in that order and act on the first one that matches. A matched broadcast order is
 * marked filtered with that listener's type value.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;

import java.util.ArrayList;

public class FilterOrderManager {

    private final ArrayList<FilterListener> listeners = new ArrayList<>();

    /**
     * A null listener is rejected with false; duplicates are accepted, and ArrayList.add returns
     * true.
     */
    public synchronized boolean addFilterListener(FilterListener listener) {
        if (listener == null) {
            return false;
        }

        return listeners.add(listener);
    }

    public boolean filterOrder(BroadOrderI broadOrderI) {
        if (broadOrderI == null) {
            // A null order counts as filtered.
            return true;
        }

        LocationReportBusinessServiceProviderImpl.logReport("filterOrder OrderId:" + broadOrderI.getOrderId());
        if (listeners.size() > 0) {
            for (FilterListener fl : listeners) {
                if (fl.matches(broadOrderI)) {
                    // Only the first matching listener marks the order, and later listeners are
                    // not consulted.
                    BroadOrderBusinessService.getInstance().markFiltered(broadOrderI, fl.getType().getValue());
                    return true;
                }
            }
        }

        // No listeners or no match means the order passes.
        return false;
    }

    public FilterReportModelI getReportModel(FilterOrderI filterOrderI) {
        // Returns null when no listener is registered or none matches.
        if (listeners.size() <= 0) {
            return null;
        }

        for (FilterListener fl : listeners) {
            if (fl.matches(filterOrderI)) {
                return fl.getReportModel();
            }
        }

        return null;
    }

}
