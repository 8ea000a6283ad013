/*
 * Checks that NavUrls.switchNavUrl rebuilds its static URLs for the chosen environment and sets
 * isDefaultEnv. KE_QI moves the base to ALT_API_BASE. HONG_HU goes back to DEFAULT_API_BASE but
 * still does not count as the default environment. HUA_XIAO_ZHU does count as the default.
 */
package app.navurl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.map.constant.UrlEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavUrlsTest {

    @Test
    public void switchingTheEnvironmentRebuildsTheBaseUrls() {
        assertEquals(NavUrls.DEFAULT_API_BASE + "/navi/v1/traffic/", NavUrls.trafficUrl);
        NavUrls.switchNavUrl(UrlEnv.KE_QI);
        assertFalse(NavUrls.isDefaultEnv);
        assertEquals(NavUrls.ALT_API_BASE + "/navi/v1/traffic/", NavUrls.trafficUrl);
        // URLs from getters such as getEnlargePicMixUrl follow the same base as the fields.
        assertEquals(NavUrls.ALT_API_BASE + "/navi/v1/driver/enlargepicmix", NavUrls.getEnlargePicMixUrl());

        NavUrls.switchNavUrl(UrlEnv.HONG_HU);
        assertFalse(NavUrls.isDefaultEnv);
        assertEquals(NavUrls.DEFAULT_API_BASE + "/navi/v1/traffic/", NavUrls.trafficUrl);
        NavUrls.switchNavUrl(UrlEnv.HUA_XIAO_ZHU);
        assertTrue(NavUrls.isDefaultEnv);
    }
}
