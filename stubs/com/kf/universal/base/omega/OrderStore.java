// Stand-in for the outside pay SDK (com.kf.universal.base.omega.OrderStore): the pay parameters of the payment under way, for the pay events.
package com.kf.universal.base.omega;

import com.kf.universal.open.param.UniversalPayParams;

public final class OrderStore {

    public static final OrderStore INSTANCE = new OrderStore();

    private volatile UniversalPayParams payParams;

    private OrderStore() {
    }

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
