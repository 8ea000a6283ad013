// Stand-in for the logging SDK's (renamed) logger factory: a named logger writing to
// android.util.Log under its name.
package com.didi.sdk.logging;

import android.util.Log;

import log.Logger2;

public final class sixtyninefkgqgot_2 {
    private sixtyninefkgqgot_2() {
    }

    /** type is the logging backend's name ("logback"); name is the logger's. */
    public static Logger2 sixtynineqtufunzzl(String type, final String name) {
        return new Logger2() {
            @Override
            public void info(String msg) {
                Log.i(name, String.valueOf(msg));
            }

            @Override
            public void debug(String msg) {
                Log.d(name, String.valueOf(msg));
            }

            @Override
            public void warn(String msg) {
                Log.w(name, String.valueOf(msg));
            }

            @Override
            public void error(String msg) {
                Log.e(name, String.valueOf(msg));
            }
        };
    }
}
