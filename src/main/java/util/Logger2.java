/*
 * Logs at error level, and a null message is written as the text "null".
 */
package util;

import android.util.Log;

public class Logger2 {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
