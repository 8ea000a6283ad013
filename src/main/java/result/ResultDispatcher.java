package result;

/**
 * 结果分发：由 {@link uiutil.ActivityConstants#sResultDispatcher} 持有
 */
public interface ResultDispatcher {
}
