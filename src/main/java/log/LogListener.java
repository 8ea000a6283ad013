package log;

/**
 * 日志监听接口
 *
 */
public interface LogListener {
    /**
     * 日志级别：信息
     */
    int LEVEL_INFO = 1;
    /**
     * 日志级别：警告
     */
    int LEVEL_WARN = 2;
    /**
     * 日志级别：错误
     */
    int LEVEL_ERROR = 3;

    /**
     * 接收日志回调
     *
     * @param level   日志级别
     * @param message 日志内容
     */
    void onLog(int level, String message);
}
