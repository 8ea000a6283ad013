/*
 * Adapts app-wide singleton services for activity tracking, app info, user, location and locale
 * into the values that UpgradeConfig asks for. Every getter queries its service again on each
 * call, so results follow the app's current state rather than a snapshot. The notification strings
 * are resolved through getContext, which prefers the foreground activity and falls back to the
 * application context. The class is open, so a subclass can replace any value.
 */
package app.upgrade

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.FragmentActivityProvider
import com.didi.sdk.business.api.LocaleService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.UserInfoService
import com.didi.sdk.business.upgrade.api.R

open class UpgradeConfigAdapter : UpgradeConfig {
    companion object {
        const val API_HOST = "https://apm.service.example"
    }

    override fun getContext(): Context {
        // The `!!` throws a NullPointerException when there is no current activity and no app
        // context.
        return (ActivityProvider.getInstance().getCurrentActivity() ?: ActivityProvider.getInstance().appContext)!!
    }

    override fun getActivity(): Activity? {
        return ActivityProvider.getInstance().getCurrentActivity()
    }

    override fun getFragmentActivity(): FragmentActivity? {
        // This comes from a different provider than getActivity, so the two results need not be
        // the same object.
        return FragmentActivityProvider.getInstance().getTopFragmentActivity()
    }

    override fun isDebuggable(): Boolean {
        return AppInfoService.getInstance().isDebuggable()
    }

    override fun getApiHost(): String {
        return API_HOST
    }

    override fun getPhone(): String? {
        return UserInfoService.getInstance().phone
    }

    override fun getUserId(): String? {
        return UserInfoService.getInstance().getUid()
    }

    override fun getVersionName(): String? {
        return AppInfoService.getInstance().getVersionName()
    }

    override fun getVersionCode(): Int {
        return AppInfoService.getInstance().getVersionCode()
    }

    override fun getCityId(): String? {
        return LocationService.getInstance().cityId
    }

    override fun getLatitude(): Double {
        // With no last known location, latitude and longitude each fall back to 0.0.
        return LocationService.getInstance().getLastLocation()?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        return LocationService.getInstance().getLastLocation()?.longitude ?: 0.0
    }

    override fun getTicket(): String? {
        return UserInfoService.getInstance().ticket
    }

    override fun getTitle(): String {
        // String.format uses the default locale and puts the app name into the resource's format
        // placeholder.
        return String.format(
            context.resources.getString(R.string.hh_upgrade_notify_title),
            AppInfoService.getInstance().getAppName()
        )
    }

    override fun getText(): String {
        return context.resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun getTicker(): String {
        return context.resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    // A missing or non-numeric business id yields 0
    override fun getBusinessId(): Int {
        // For example, "12" gives 12. runCatching also turns an exception from the service lookup
        // itself into 0.
        return runCatching { UserInfoService.getInstance().businessId?.toInt() ?: 0 }.getOrDefault(0)
    }

    override fun getUpgradeParams(): UpgradeParams? {
        // Returns no extra upgrade parameters; a subclass can override this to supply them.
        return null
    }

    override fun getLanguage(): String? {
        return LocaleService.getInstance().getLanguage()
    }

}
