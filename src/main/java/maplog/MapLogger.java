package maplog;

import app.poi.LogUtil2;

/** The map module's log. */
public class MapLogger {

    public static void log(String tag, String msg) {
        LogUtil2.info(tag, msg);
    }
}
