// Stand-in for the outside verification base SDK's screen base (com.didichuxing.dfbasesdk.act.DFBaseAct):
// the Activity that verification screens extend.
package com.didichuxing.dfbasesdk.act;

import androidx.fragment.app.FragmentActivity;

public class DFBaseAct extends FragmentActivity {
}
