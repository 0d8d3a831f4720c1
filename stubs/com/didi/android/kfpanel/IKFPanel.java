// Stand-in for the outside sliding-panel SDK (com.didi.android.kfpanel.IKFPanel): the panel and its states.
package com.didi.android.kfpanel;

public interface IKFPanel {

    enum State {
        PEEK,
        HALF_EXPAND,
        WHOLE_EXPAND
    }
}
