// Stand-in for the outside hybrid SDK's module base (com.didi.onehybrid.BaseHybridModule): a JS-bridge module
// bound to the container of the page it serves.
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

public abstract class BaseHybridModule {
    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
