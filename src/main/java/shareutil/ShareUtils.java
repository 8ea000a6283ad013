package shareutil;

import android.content.Context;
import android.widget.Toast;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.sdk.business.api.BusinessApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Share panel helpers: the chosen platform's report and a short display of the shares.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** Reports the chosen platform (event "share_platform_ck" with its name and the extra params). */
    public static void reportPlatform(String platformName, Map<String, Object> extra) {
        Map<String, Object> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("platform", platformName);
        BusinessApi.getInstance().trackEvent("share_platform_ck", params);
    }

    /** Shows the shares' platform names in a toast. */
    public static void displayInfos(Context context, List<OneKeyShareInfo> infos) {
        StringBuilder text = new StringBuilder();
        for (OneKeyShareInfo info : infos) {
            if (info.platform != null) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(context.getString(info.platform.getNameRes()));
            }
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
