/*
 * Handlers bound to path names in register read the held "sfc_areas" and "sfc_orders" data and
 * answer through BackEnd.ok or BackEnd.error. An area matches when both coordinates lie within its
 * half_span of its centre, and the first match wins. Open order cards come two per page, so page 2
 * starts at offset 2 and has_more is true only when more than 4 are open.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's carpool home paths: the business area around the driver, the
 * destination counties of an area, the open orders by page and whether an order is still open.
 */
final class SfcHomeRoutes {

    static final int PAGE_SIZE = 2;
    static final int ERR_NO_AREA = 3001;
    static final int ERR_NO_ORDER = 3002;
    static final int ERR_ORDER_TAKEN = 3003;

    private SfcHomeRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("dGetSfcBusinessArea", SfcHomeRoutes::businessArea);
        routes.put("dGetSfcDestCounty", SfcHomeRoutes::destCounty);
        routes.put("dGetSfcOrderList", SfcHomeRoutes::orderList);
        routes.put("dCheckSfcStriveOrder", SfcHomeRoutes::checkStriveOrder);
    }

    private static JsonObject businessArea(BackEnd backEnd, Map<String, String> params) {
        double lat = Double.parseDouble(params.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(params.getOrDefault("lng", "0"));
        for (JsonElement e : backEnd.data.getAsJsonArray("sfc_areas")) {
            JsonObject area = e.getAsJsonObject();
            if (Math.abs(area.get("lat").getAsDouble() - lat) <= area.get("half_span").getAsDouble()
                    && Math.abs(area.get("lng").getAsDouble() - lng) <= area.get("half_span").getAsDouble()) {
                JsonObject data = new JsonObject();
                JsonObject found = new JsonObject();
                found.add("area_id", area.get("area_id"));
                found.add("name", area.get("name"));
                data.add("area", found);
                return BackEnd.ok(data);
            }
        }
        return BackEnd.error(ERR_NO_AREA, "no carpool business here");
    }

    private static JsonObject destCounty(BackEnd backEnd, Map<String, String> params) {
        JsonObject area = backEnd.find("sfc_areas", "area_id", params.get("area_id"));
        if (area == null) {
            return BackEnd.error(ERR_NO_AREA, "no such area");
        }
        JsonObject data = new JsonObject();
        data.add("county", area.get("counties"));
        return BackEnd.ok(data);
    }

    private static JsonObject orderList(BackEnd backEnd, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        List<JsonElement> open = new ArrayList<>();
        for (JsonObject order : backEnd.findAll("sfc_orders", "status", "open")) {
            open.add(order.get("card"));
        }
        JsonObject data = new JsonObject();
        data.add("orders", BackEnd.page(open, (page - 1) * PAGE_SIZE, PAGE_SIZE));
        data.addProperty("has_more", open.size() > page * PAGE_SIZE);
        return BackEnd.ok(data);
    }

    private static JsonObject checkStriveOrder(BackEnd backEnd, Map<String, String> params) {
        JsonObject order = backEnd.find("sfc_orders", "oid", params.get("oid"));
        if (order == null) {
            return BackEnd.error(ERR_NO_ORDER, "no such order");
        }
        if (!"open".equals(order.get("status").getAsString())) {
            return BackEnd.error(ERR_ORDER_TAKEN, "order has been taken");
        }
        return BackEnd.ok(new JsonObject());
    }
}
