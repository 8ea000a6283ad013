/*
 * Handlers bound in register read and change the held "driver" object, append each callback to
 * "api_callbacks" and look up "serving_orders" by oid. A banned driver is always reported with
 * needOffline 1, and any status other than "1", even a missing one, counts as offline.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's driver-status paths: the online status (read and change), the biz config,
 * the config's API callbacks and an order's protected number, computed from the held driver, config
 * and serving orders.
 */
final class StatusRoutes {

    static final int ERR_END_OFF_INTERVENE = -1006;
    static final int ERR_ACCOUNT_BANNED = -1007;
    static final int ERR_NO_SERVING_ORDER = 2001;
    static final int ERR_NO_VIRTUAL_PHONE = 2002;

    private StatusRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("dGetOnlineStatus", StatusRoutes::getOnlineStatus);
        routes.put("dSetOnlineStatus", StatusRoutes::setOnlineStatus);
        routes.put("dGetBizConfig", (backEnd, params) -> BackEnd.ok(backEnd.data.getAsJsonObject("biz_config").deepCopy()));
        routes.put("dApiCallback", StatusRoutes::apiCallback);
        routes.put("dGetVirtualPhone", StatusRoutes::virtualPhone);
    }

    private static JsonObject getOnlineStatus(BackEnd backEnd, Map<String, String> params) {
        JsonObject driver = backEnd.data.getAsJsonObject("driver");
        JsonObject data = new JsonObject();
        data.addProperty("isOnline", driver.get("is_online").getAsInt());
        data.addProperty("needOffline", driver.get("banned").getAsBoolean() ? 1 : driver.get("need_offline").getAsInt());
        data.addProperty("isRecordPermission", driver.get("record_permission").getAsInt());
        return BackEnd.ok(data);
    }

    /** status 1 puts the driver online (not while banned), 0 offline (not while an order is served). */
    private static JsonObject setOnlineStatus(BackEnd backEnd, Map<String, String> params) {
        JsonObject driver = backEnd.data.getAsJsonObject("driver");
        boolean online = "1".equals(params.get("status"));
        if (online && driver.get("banned").getAsBoolean()) {
            return BackEnd.error(ERR_ACCOUNT_BANNED, "account is banned");
        }
        if (!online && !driver.get("serving_oid").getAsString().isEmpty()) {
            return BackEnd.error(ERR_END_OFF_INTERVENE, "an order is in service");
        }
        driver.addProperty("is_online", online ? 1 : 0);
        JsonObject data = new JsonObject();
        data.addProperty("left_url", "");
        data.addProperty("right_url", "");
        return BackEnd.ok(data);
    }

    /** Keeps the callback's parameters; answers how many callbacks it holds. */
    private static JsonObject apiCallback(BackEnd backEnd, Map<String, String> params) {
        JsonObject call = new JsonObject();
        params.forEach(call::addProperty);
        backEnd.data.getAsJsonArray("api_callbacks").add(call);
        JsonObject data = new JsonObject();
        data.addProperty("received", backEnd.data.getAsJsonArray("api_callbacks").size());
        return BackEnd.ok(data);
    }

    private static JsonObject virtualPhone(BackEnd backEnd, Map<String, String> params) {
        JsonObject order = backEnd.find("serving_orders", "oid", params.get("oid"));
        if (order == null) {
            return BackEnd.error(ERR_NO_SERVING_ORDER, "no such order in service");
        }
        String phone = order.get("virtual_phone").getAsString();
        if (phone.isEmpty()) {
            return BackEnd.error(ERR_NO_VIRTUAL_PHONE, "no protected number for this order");
        }
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        return BackEnd.ok(data);
    }
}
