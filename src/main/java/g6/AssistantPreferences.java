package g6;

import android.content.Context;
import android.content.SharedPreferences;

/** The voice assistant's stored settings, in the app's preferences file "assistant_prefs". */
public class AssistantPreferences {

    static final String FILE = "assistant_prefs";
    static final String KEY_PERMISSION_DENIED = "permission_denied";

    private final SharedPreferences prefs;

    private AssistantPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** A view of the context's preferences file; the system keeps one file object per name. */
    public static AssistantPreferences getInstance(Context context) {
        return new AssistantPreferences(context);
    }

    /** Whether the driver refused the microphone to the assistant. */
    public void setPermissionDenied(boolean denied) {
        prefs.edit().putBoolean(KEY_PERMISSION_DENIED, denied).apply();
    }
}
