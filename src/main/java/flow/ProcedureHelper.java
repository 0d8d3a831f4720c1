/*
 * Records a starting procedure in two static fields of FlowConstants: its id and its callback.
 */
package flow;

import callback.ResultCallback;

import com.didichuxing.dfbasesdk.act.DFBaseAct;

import ui.procedure.FlowConstants;

/** Starts a procedure of a flow: it becomes the current component, reporting to the given callback. */
public final class ProcedureHelper {

    private ProcedureHelper() {
    }

    /**
     * A second start overwrites both fields, so only the latest procedure's callback is kept.
     */
    public static void start(DFBaseAct act, String procedureId, ProcedureInfo info, ResultCallback callback) {
        FlowConstants.currentComponent = procedureId;
        FlowConstants.resultCallback = callback;
    }
}
