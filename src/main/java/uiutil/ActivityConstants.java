/*
 * Request codes, intent extra keys and a finish action shared between activities, plus static
 * slots for the current result dispatcher, message and component callback.
 */
package uiutil;

import component.ComponentCallback;

import result.ResultDispatcher;

public class ActivityConstants {

    public static final int REQUEST_CODE_COMPONENT = 100;

    public static final int REQUEST_CODE_RESULT = 101;

    public static final String EXTRA_COMPONENT = "component";

    public static final String EXTRA_COMPONENT_NAME = "component_name";

    public static final String EXTRA_RESULT_PARAMS = "result_params";

    public static final String ACTION_FINISH_ACTIVITY = "ACTIVITY_FINISH_ACTION";

    /**
     * These fields are static, so each assignment replaces the value for every reader.
     */
    public static ResultDispatcher sResultDispatcher;

    public static String sResultMessage;

    public static ComponentCallback sCurrentCallback; //当前组件的回调
}
