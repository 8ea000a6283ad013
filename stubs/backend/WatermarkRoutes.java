package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The back-end stand-in's watermark path (the watermark module's WatermarkApi, also under the API
 * URL's last segment getImage): the watermark of the asking driver and day. Its text is the held
 * label, the driver id and the date; its short code is derived from driver, city and day, so a
 * screenshot can be traced to them.
 */
final class WatermarkRoutes {

    private WatermarkRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("getWatermarkImage", WatermarkRoutes::watermark);
        routes.put("getImage", WatermarkRoutes::watermark);
    }

    private static JsonObject watermark(BackEnd backEnd, Map<String, String> params) {
        String driver = params.get("driver_id") != null ? params.get("driver_id")
                : params.get("uid") != null ? params.get("uid") : "guest";
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String code = Integer.toString((driver + "|" + params.get("city_id") + "|" + day).hashCode() & 0x7fffffff, 36)
                .toUpperCase(Locale.US);
        JsonObject data = new JsonObject();
        data.addProperty("short_code", code);
        data.addProperty("text", backEnd.data.getAsJsonObject("watermark").get("label").getAsString() + " " + driver + " " + day);
        return BackEnd.ok(data);
    }
}
