package s5;

import app.poi.LogUtil2;

/** The app's leveled logger, one line per call under the caller's tag. */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        LogUtil2.info(tag, message);
    }
}
