/*
 * Holds process-wide static settings: the gateway URL, the app key and secret, and extra headers.
 * They are filled from a tracker context and an environment context. The setters ignore null
 * values, and an empty URL, so a missing value keeps the earlier or default setting.
 */
package app.config;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class TrackerConfig {

    public static final String DEFAULT_GATEWAY_URL = "https://api.gateway.example:443/gateway?";
    public static final String DEFAULT_KOP_URL = "https://kop.gateway.example:443/kop_osim/gateway?";
    public static String gatewayUrl = DEFAULT_GATEWAY_URL;
    public static String appKey = "";
    public static String appSecret = "";

    /**
     * Stays null until setExtraHeaders runs.
     */
    public static Map<String, String> extraHeaders;

    public static void applyTrackerContext(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            TrackerConfig.setAppKey(trackerContext.getAppKey());
            TrackerConfig.setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void setExtraHeaders(Map<String, String> extraHeader) {
        // Copies the map so later changes by the caller do not leak in. A null argument makes the
        // HashMap copy constructor throw NullPointerException.
        extraHeaders = new HashMap<String, String>(extraHeader);
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            TrackerConfig.appSecret = appSecret;
        }
    }

    /**
     * Despite the name, this replaces gatewayUrl, which getGatewayUrl returns.
     */
    public static void setKopUrl(String urlKop) {
        if (!TextUtils.isEmpty(urlKop)) {
            gatewayUrl = urlKop;
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        if (appKey != null) {
            TrackerConfig.appKey = appKey;
        }
    }

    /**
     * The URL setter ignores empty values, but the headers are copied whatever the context
     * returns.
     */
    public static void applyEnvContext(IEnvContext envContext) {
        if (envContext != null) {
            TrackerConfig.setKopUrl(envContext.getUrlKop());
            TrackerConfig.setExtraHeaders(envContext.getKopHeaders());
        }
    }

    public static Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public static String getGatewayUrl() {
        return gatewayUrl;
    }
}
