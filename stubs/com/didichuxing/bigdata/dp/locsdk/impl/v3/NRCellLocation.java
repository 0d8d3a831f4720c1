// Stand-in for the location SDK's 5G NR cell location (com.didichuxing.bigdata.dp.locsdk.impl.v3): a
// CellLocation keeping its tracking-area code and NR cell id.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.os.Bundle;
import android.telephony.CellLocation;

public class NRCellLocation extends CellLocation {
    private int tac = -1;
    private long nci = -1;

    @Override
    public void fillInNotifierBundle(Bundle bundle) {
        bundle.putInt("tac", tac);
        bundle.putLong("nci", nci);
    }

    @Override
    public boolean isEmpty() {
        return tac == -1 && nci == -1;
    }

    @Override
    public void setStateInvalid() {
        tac = -1;
        nci = -1;
    }
}
