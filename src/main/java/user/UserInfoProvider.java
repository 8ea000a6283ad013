package user;

import android.content.Context;

import app.store.ImConfig;
import app.util.AppContextHolder;

/**
 * The signed-in driver's id and navigation type, as the navigation reports send them.
 */
public class UserInfoProvider {
    /** The app's own navigation, the only one it runs. */
    public static final int NAV_TYPE_APP = 0;

    private static final UserInfoProvider INSTANCE = new UserInfoProvider();

    public static UserInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The driver id the app keeps, "" before the Application has started. */
    public String getUserId() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? "" : ImConfig.getInstance(context).getDriverId();
    }

    public int getNavType() {
        return NAV_TYPE_APP;
    }
}
