package g50;

/**
 * The HTTP DNS module's log; app.poi.LogUtil2 and logging.Logger write it.
 */
public final class LogUtil2 {

    private LogUtil2() {
    }

    public static void info(String tag, String msg) {
        app.poi.LogUtil2.info(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        logging.Logger.error(tag, msg, t);
    }
}
