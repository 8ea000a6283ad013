package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's web page resources: coupons.js, the coupons held for the order that the
 * pay coupon page shows (order_id), as {errno, errmsg, data: {order_id, coupons}}.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("coupons.js", WebRoutes::coupons);
    }

    private static JsonObject coupons(BackEnd backEnd, Map<String, String> params) {
        String orderId = params.get("order_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : backEnd.data.getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("order_id").getAsString().equals(orderId)) {
                list.add(coupon);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.add("coupons", list);
        return BackEnd.ok(data);
    }
}
