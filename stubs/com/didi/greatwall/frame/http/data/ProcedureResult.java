/*
 * Stand-in for the verification framework's procedure answer
 * (com.didi.greatwall.frame.http.data.ProcedureResult): the buttons a step offers.
 */
package com.didi.greatwall.frame.http.data;

public class ProcedureResult {

    /**
     * One button: its text and the procedure it starts.
     */
    public static class Buttons {
        public String text;
        public int procedureId;
    }
}
