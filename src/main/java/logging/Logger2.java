package logging;

import app.poi.LogUtil2;

/** A logger writing each level to the Android log under its tag, through LogUtil2. */
public class Logger2 {

    private final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        LogUtil2.debug(tag, msg);
    }

    public void info(String msg) {
        LogUtil2.info(tag, msg);
    }

    public void warn(String msg) {
        LogUtil2.warn(tag, msg);
    }

    public void error(String msg) {
        LogUtil2.error(tag, msg);
    }
}
