// Stand-in for the location SDK's business state (com.didichuxing.bigdata.dp.locsdk.biz.BizState).
package com.didichuxing.bigdata.dp.locsdk.biz;

public enum BizState {
    IDLE,
    ORDER,
    NAVIGATION
}
