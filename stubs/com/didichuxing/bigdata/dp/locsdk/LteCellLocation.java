// Stand-in for the location SDK's LTE cell location (com.didichuxing.bigdata.dp.locsdk.LteCellLocation): a
// CellLocation keeping its tracking-area code and cell id.
package com.didichuxing.bigdata.dp.locsdk;

import android.os.Bundle;
import android.telephony.CellLocation;

public class LteCellLocation extends CellLocation {
    private int tac = -1;
    private int ci = -1;

    @Override
    public void fillInNotifierBundle(Bundle bundle) {
        bundle.putInt("tac", tac);
        bundle.putInt("ci", ci);
    }

    @Override
    public boolean isEmpty() {
        return tac == -1 && ci == -1;
    }

    @Override
    public void setStateInvalid() {
        tac = -1;
        ci = -1;
    }
}
