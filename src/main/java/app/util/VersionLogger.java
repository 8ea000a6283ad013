/*
 * Writes the version name and app role to the log under tag V_INFO.
 */
package app.util;

import s5.GlobalLogger;

public class VersionLogger {

    public static void logVersion() {
        GlobalLogger.getInstance().log("V_INFO", "v1:"
            + AppConstants.VERSION_NAME + " build_app_type:" + AppConstants.APP_ROLE);
    }
}
