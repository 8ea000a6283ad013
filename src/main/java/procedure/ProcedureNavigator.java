package procedure;

import com.didichuxing.dfbasesdk.act.DFBaseAct;

import component.ComponentCallback;
import uiutil.ActivityConstants;

/**
 * 流程跳转：启动按钮所指的流程
 */
public class ProcedureNavigator {

    private static volatile int sCurrentProcedureId = -1;

    /**
     * Makes the procedure the current one: its component callback becomes
     * {@link ActivityConstants#sCurrentCallback} and the callback is told. A finishing activity
     * starts nothing.
     */
    public static void startProcedure(DFBaseAct activity, int procedureId, ProcedureCallback callback,
                                      ComponentCallback listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sCurrentProcedureId = procedureId;
        ActivityConstants.sCurrentCallback = listener;
        if (callback != null) {
            callback.onProcedureStart(procedureId);
        }
    }

    /**
     * The procedure started last, or -1 before any.
     */
    public static int getCurrentProcedureId() {
        return sCurrentProcedureId;
    }
}
