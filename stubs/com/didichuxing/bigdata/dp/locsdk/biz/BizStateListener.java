// Stand-in for the location SDK's business-state listener (com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener).
package com.didichuxing.bigdata.dp.locsdk.biz;

public interface BizStateListener {
    void onBizStateChanged(BizState newState, String source, String msg);
}
