/*
 * Tests BizServerConfig in three ways. It is loaded from the test back end through
 * ConfigServiceManager, built directly over a BizServerConfigCache that the test fills, and used
 * by CommonApiCallbackConfig.sendApiCallback, which rewrites location parameters from a simulated
 * GPS fix. The loaded config answers both its own getters and ApiUrlHelper.resolveUrl from the
 * same data. The cache test shows the fallbacks of an empty cache and how an update changes the
 * answers of a config that was built earlier.
 */
package com.didi.sdk.business.config

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import com.didi.sdk.business.api.ConfigServiceManager
import com.didi.sdk.business.api.ConfigServiceProvider
import com.google.gson.JsonObject
import com.peltelin.driver.util.ApiUrlHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

/** The server's biz config, the named API urls it holds, and the API callbacks it asks for. */
@RunWith(RobolectricTestRunner::class)
class BizServerConfigTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = BackEndHost()

    @Test
    fun theLoadedConfigAnswersTheGettersAndNamesApiUrls() {
        ConfigServiceManager.getInstance().refresh()
        val config = ConfigServiceManager.getInstance().getBizServerConfig()
        // The config arrives asynchronously after refresh, so the test idles until
        // getServiceNumber stops returning null before checking any value.
        idleUntil("the config") { config.getServiceNumber() != null }
        assertEquals("400-000-0000", config.getServiceNumber())
        assertEquals(600_000L, config.getPollingCheckInterval())
        assertEquals(60_000L, config.getCheckOrderStatusInterval())
        assertEquals(3_000L, config.getLocUploadInterval())
        assertTrue(config.isListenCheckV2())
        assertEquals("https://h5.driver.example/driver/info", ApiUrlHelper.resolveUrl("driver_info_url"))
        assertEquals("https://h5.driver.example/privilege", ApiUrlHelper.resolveUrl("privilege_url"))
    }

    @Test
    fun missingValuesFallBackAndOnlyStringUrlsComeFromHttpsUrl() {
        val cache = BizServerConfigCache()
        // An anonymous subclass over an empty cache, so every getter first answers from its
        // fallback; the config keeps reading this same cache, so the values after update show up
        // without rebuilding it.
        val config = object : BizServerConfig(cache) {}
        assertEquals(1_800_000L, config.getPollingCheckInterval())
        assertTrue(config.isListenCheckV2())
        assertFalse(config.isChangePasswordEntranceHidden())
        assertEquals(0L, config.getThermodynamicChartPollingInterval())

        cache.update(JsonObject().apply {
            addProperty("hidden_changepassword_entrance", 1)
            addProperty("listen_check_v2", 0)
            // 3,000,000 is read back as 3,000,000,000, so this interval is scaled by 1000. The
            // boolean keys read 1 as true and 0 as false.
            addProperty("thermodynamic_chart_polling", 3_000_000)
            addProperty("wechat_id", "")
            add("https_url", JsonObject().apply {
                addProperty("wechat_id", "from-https")
                addProperty("count", 5)
            })
        })
        assertTrue(config.isChangePasswordEntranceHidden())
        assertFalse(config.isListenCheckV2())
        assertEquals(3_000_000_000L, config.getThermodynamicChartPollingInterval())
        // getConfigValue gives the string from https_url rather than the empty top-level value.
        // The numeric count entry gives null, and so does an absent key.
        assertEquals("from-https", config.getConfigValue("wechat_id"))
        assertNull(config.getConfigValue("count"))
        assertNull(config.getConfigValue("absent"))
    }

    @Test
    fun anApiCallbackCarriesTheCurrentPlaceInTheKeysItHas() {
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.99
            longitude = 116.3
            time = System.currentTimeMillis()
            extras = Bundle().apply { putInt("city_id", 1) }
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        val url = host.backEnd.address() + "/dApiCallback"
        // The map starts with zero values. sendApiCallback writes into this same map: city_id from
        // the fix's extras as a string, and lat and lng from the fix's coordinates.
        val params = mutableMapOf<String, Any?>("city_id" to "0", "lat" to 0.0, "lng" to 0.0, "scene" to "home")
        CommonApiCallbackConfig.sendApiCallback(ConfigServiceProvider.ApiCallbackInfo(url, params))
        assertEquals("1", params["city_id"])
        assertEquals(39.99, params["lat"])
        assertEquals(116.3, params["lng"])
        // The request's answer is awaited through the BizServerConfigBiz log line reporting errno
        // 0 for this url.
        idleUntil("the callback's answer") {
            ShadowLog.getLogsForTag("BizServerConfigBiz").any { it.msg == "api callback $url: errno 0" }
        }

        val latOnly = mutableMapOf<String, Any?>("lat" to 0.0)
        CommonApiCallbackConfig.sendApiCallback(ConfigServiceProvider.ApiCallbackInfo(url, latOnly))
        // With only lat in the map and city_id and lng absent, lat stays 0.0, so this map is not
        // rewritten.
        assertEquals(0.0, latOnly["lat"])

        val unsent = mutableMapOf<String, Any?>("city_id" to "0")
        CommonApiCallbackConfig.sendApiCallback(ConfigServiceProvider.ApiCallbackInfo("", unsent))
        // An empty url leaves the map exactly as passed in.
        assertEquals("0", unsent["city_id"])
    }
}
