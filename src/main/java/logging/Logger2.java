package logging;

import app.poi.LogUtil2;

/**
 * A logger writing each level to the Android log under its tag, through LogUtil2; the logging
 * SDK stand-in hands it out as the navigation's log.Logger2.
 */
public class Logger2 implements log.Logger2 {

    private final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    @Override
    public void debug(String msg) {
        LogUtil2.debug(tag, msg);
    }

    @Override
    public void info(String msg) {
        LogUtil2.info(tag, msg);
    }

    @Override
    public void warn(String msg) {
        LogUtil2.warn(tag, msg);
    }

    @Override
    public void error(String msg) {
        LogUtil2.error(tag, msg);
    }
}
