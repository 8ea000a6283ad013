/*
 * Base for typed readers over one Android SharedPreferences file per subclass, opened in private
 * mode at construction, with a single editor kept for writes. Subclasses supply the file name
 * through getPrefName.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared preference utilities.
 */
public abstract class PrefsBase {
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public PrefsBase(Context context) {
        // Called from the constructor before subclass fields are initialized, so getPrefName must
        // not depend on instance state; an empty result falls back to the simple class name.
        String prefName = getPrefName();
        preferences = context.getSharedPreferences(
                TextUtil.isEmpty(prefName) ? getClass().getSimpleName() : prefName,
                Context.MODE_PRIVATE
        );
        // One editor is created here and shared by every write made through this instance.
        editor = preferences.edit();
    }

    public abstract String getPrefName();

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void clear() {
        editor.clear().apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
