package component;

/**
 * 组件的回调：当前组件由 {@link uiutil.ActivityConstants#sCurrentCallback} 持有
 */
public interface ComponentCallback {
}
