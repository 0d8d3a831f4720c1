// Stand-in for the outside hybrid SDK's page container (com.didi.onehybrid.container.HybridableContainer): the
// activity that hosts the web page a bridge module serves.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
