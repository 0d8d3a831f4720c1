/*
 * Lookup table indexed by IKFPanel.State ordinal, sized to every constant and filled once at class
 * load: PEEK gets 1, HALF_EXPAND 2, WHOLE_EXPAND 3. Any other state keeps the default 0, which
 * matches no numbered branch.
 */
package dalletro.config;

import com.didi.android.kfpanel.IKFPanel;

import kotlin.Metadata;

@Metadata(
    bv = {1, 0, 3},
    k = 3,
    mv = {1, 1, 16}
)
public final class DalleTroStateMap {
    // Maps each IKFPanel.State to its branch index in a when expression.
    public static final int[] $SwitchMap$com$didi$android$dalletro$IKFPanel$State = new int[IKFPanel.State.values().length];

    static {
        $SwitchMap$com$didi$android$dalletro$IKFPanel$State[IKFPanel.State.PEEK.ordinal()] = 1;
        $SwitchMap$com$didi$android$dalletro$IKFPanel$State[IKFPanel.State.HALF_EXPAND.ordinal()] = 2;
        $SwitchMap$com$didi$android$dalletro$IKFPanel$State[IKFPanel.State.WHOLE_EXPAND.ordinal()] = 3;
    }
}
