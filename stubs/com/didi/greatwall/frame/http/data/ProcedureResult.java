// Stand-in for the outside verification-flow SDK's server answer
// (com.didi.greatwall.frame.http.data.ProcedureResult): the flow step's buttons, each with its text and the
// procedure it starts.
package com.didi.greatwall.frame.http.data;

public class ProcedureResult {

    public Buttons[] buttons;

    /** One button of a flow step. */
    public static class Buttons {
        public String text;
        public String procedureId;
    }
}
