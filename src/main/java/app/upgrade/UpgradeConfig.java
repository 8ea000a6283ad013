package app.upgrade;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * What the upgrade module needs of the app: where to show its pages and notification, who asks
 * (user, city, location, version) and the texts of its notification.
 */
public interface UpgradeConfig {

    Context getContext();

    Activity getActivity();

    FragmentActivity getFragmentActivity();

    boolean isDebuggable();

    String getApiHost();

    String getPhone();

    String getUserId();

    String getVersionName();

    int getVersionCode();

    String getCityId();

    double getLatitude();

    double getLongitude();

    String getTicket();

    String getTitle();

    String getText();

    String getTicker();

    int getBusinessId();

    UpgradeParams getUpgradeParams();

    String getLanguage();
}
