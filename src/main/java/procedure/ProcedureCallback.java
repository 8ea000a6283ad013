package procedure;

/**
 * Told when a procedure is started.
 */
public interface ProcedureCallback {

    void onProcedureStart(int procedureId);
}
