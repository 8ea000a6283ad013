package resources;

import app.util.AppContextHolder;

/** The app's resources, for code that has no context at hand. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int id) {
        return AppContextHolder.getAppContext().getString(id);
    }
}
