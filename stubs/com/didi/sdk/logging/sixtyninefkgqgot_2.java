// Stand-in for the logging SDK's (renamed) logger factory: a named logger is the app's own
// logging.Logger2 under that name (android.util.Log by level).
package com.didi.sdk.logging;

import log.Logger2;

public final class sixtyninefkgqgot_2 {
    private sixtyninefkgqgot_2() {
    }

    /** type is the logging backend's name ("logback"); name is the logger's. */
    public static Logger2 sixtynineqtufunzzl(String type, String name) {
        return new logging.Logger2(name);
    }
}
