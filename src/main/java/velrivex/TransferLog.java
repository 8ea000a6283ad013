/*
 * Forwards messages to a shared static Logger; each method reads it once into a local and drops
 * messages while it is null.
 */
package velrivex;

import transferapi.Logger;

public class TransferLog {
    public static Logger logger;

    public static void info(String msg) {
        Logger current = logger;
        if (current != null) {
            current.info(msg);
        }
    }

    public static void logWarn(String msg) {
        Logger current = logger;
        if (current != null) {
            current.log(msg);
        }
    }
}
