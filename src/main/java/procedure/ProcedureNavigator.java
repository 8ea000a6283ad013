package procedure;

import com.didichuxing.dfbasesdk.act.DFBaseAct;

import component.ComponentCallback;
import uiutil.ActivityConstants;

/**
 * 流程跳转：启动按钮所指的流程
 */
public class ProcedureNavigator {

    /**
     * Starts the procedure: its component callback becomes
     * {@link ActivityConstants#sCurrentCallback} and the callback is told. A finishing activity
     * starts nothing.
     */
    public static void startProcedure(DFBaseAct activity, int procedureId, ProcedureCallback callback,
                                      ComponentCallback listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityConstants.sCurrentCallback = listener;
        if (callback != null) {
            callback.onProcedureStart(procedureId);
        }
    }
}
