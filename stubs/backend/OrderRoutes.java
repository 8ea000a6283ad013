package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's order hall paths (orderapi.OrderSelectorApi): the instant order list,
 * computed from the held open orders, the hall's state and sort type and the driver's online state
 * (the one that the status routes read and change); and the grab steps, which move an order from
 * open to taken (a taken order leaves the list).
 */
final class OrderRoutes {

    static final int PAGE_SIZE = 10;
    /** The hall is closed to the driver (ErrorCode.DISALLOW). */
    static final int ERR_DISALLOW = 2001;
    static final int ERR_OFFLINE = 2002;
    static final int ERR_NO_ORDER = 3001;
    static final int ERR_ORDER_TAKEN = 3002;
    static final int ERR_WRONG_STEP = 3003;
    static final int ERR_PASSENGER_DECLINED = 3004;

    private OrderRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("dGetInstantOrderList", OrderRoutes::orderList);
        routes.put("dStriveOrder", OrderRoutes::strive);
    }

    private static JsonObject orderList(BackEnd backEnd, Map<String, String> params) {
        JsonObject hall = backEnd.data.getAsJsonObject("order_hall");
        if (!hall.get("open").getAsBoolean()) {
            JsonObject data = new JsonObject();
            data.add("disable_info", hall.get("disable_info"));
            return BackEnd.error(ERR_DISALLOW, "order hall closed", data);
        }
        if (backEnd.data.getAsJsonObject("driver").get("is_online").getAsInt() != 1) {
            JsonObject status = new JsonObject();
            status.addProperty("status", 0);
            status.addProperty("message", "Go online to see orders");
            JsonObject data = new JsonObject();
            data.add("online_status", status);
            return BackEnd.error(ERR_OFFLINE, "driver offline", data);
        }
        if (params.containsKey("sort_type")) {
            int sortType = Integer.parseInt(params.get("sort_type"));
            if (!hasSortType(hall, sortType)) {
                return BackEnd.error(ERR_WRONG_STEP, "unknown sort type " + sortType);
            }
            hall.addProperty("sort_type", sortType);
        }
        int sortType = hall.get("sort_type").getAsInt();
        List<JsonObject> open = backEnd.findAll("orders", "status", "open");
        // 0: nearest first; 1: highest fare first.
        open.sort(sortType == 1
                ? Comparator.comparingDouble((JsonObject o) -> -o.get("price").getAsDouble())
                : Comparator.comparingInt((JsonObject o) -> o.get("distance").getAsInt()));
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
        JsonObject data = new JsonObject();
        data.add("orders", BackEnd.page(open, offset, PAGE_SIZE));
        data.addProperty("has_more", offset + PAGE_SIZE < open.size());
        data.addProperty("sort_type", sortType);
        data.add("sort_types", hall.get("sort_types"));
        return BackEnd.ok(data);
    }

    /**
     * One grab step (GrabDialogRes). Normal: CHECK_INTERCEPT_STATUS, GRAB_NORMAL (takes the
     * order), PK. Mutual selection: CHECK_INTERCEPT_STATUS, GRAB_NUTUAL_SELECTION,
     * ASK_IF_PSG_AGREE, QUERY_IF_PSG_AGREE (taken if the passenger agrees, else open again).
     */
    private static JsonObject strive(BackEnd backEnd, Map<String, String> params) {
        JsonObject order = backEnd.find("orders", "oid", params.get("oid"));
        if (order == null) {
            return BackEnd.error(ERR_NO_ORDER, "no such order");
        }
        String status = order.get("status").getAsString();
        String step = String.valueOf(params.get("step"));
        switch (step) {
            case "CHECK_INTERCEPT_STATUS":
                return "open".equals(status) ? answer(order) : BackEnd.error(ERR_ORDER_TAKEN, "order already taken");
            case "GRAB_NORMAL":
                return move(order, "open", "taken", "order already taken");
            case "PK":
                return move(order, "taken", "taken", "another driver got the order");
            case "GRAB_NUTUAL_SELECTION":
                return move(order, "open", "selected", "order already taken");
            case "ASK_IF_PSG_AGREE":
                return move(order, "selected", "asked", "the passenger was not selected");
            case "QUERY_IF_PSG_AGREE":
                if (!"asked".equals(status)) {
                    return BackEnd.error(ERR_WRONG_STEP, "the passenger was not asked");
                }
                boolean agrees = order.has("passenger_agrees") && order.get("passenger_agrees").getAsBoolean();
                order.addProperty("status", agrees ? "taken" : "open");
                return agrees ? answer(order) : BackEnd.error(ERR_PASSENGER_DECLINED, "the passenger declined");
            default:
                return BackEnd.error(ERR_WRONG_STEP, "unknown step " + step);
        }
    }

    private static JsonObject move(JsonObject order, String from, String to, String refusal) {
        if (!from.equals(order.get("status").getAsString())) {
            return BackEnd.error("open".equals(from) ? ERR_ORDER_TAKEN : ERR_WRONG_STEP, refusal);
        }
        order.addProperty("status", to);
        return answer(order);
    }

    private static JsonObject answer(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("oid", order.get("oid").getAsString());
        data.addProperty("status", order.get("status").getAsString());
        return BackEnd.ok(data);
    }

    private static boolean hasSortType(JsonObject hall, int type) {
        for (JsonElement e : hall.getAsJsonArray("sort_types")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                return true;
            }
        }
        return false;
    }
}
