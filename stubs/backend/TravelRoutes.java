/*
 * Handlers bound in register look up a travel in the held "travels" by travel_id. Detail, invite
 * and route change also require the oid to be in the travel's "oids" through checkOrder, while
 * begin and query skip that check. Only a "waiting" travel can begin, which sets it to "traveling"
 * and records the given position under "begin".
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's carpool travel paths (rk.TravelRequests): travel detail, invite detail,
 * change route, begin travel and query route, computed from the held travels.
 */
final class TravelRoutes {

    /** A driver farther than this from the start must confirm (confirm_travel=1) to begin. */
    static final int BEGIN_RADIUS_METRES = 500;
    /** Speed that the remaining time is estimated with: 30 km/h. */
    static final double METRES_PER_MINUTE = 500;

    static final int ERR_NO_TRAVEL = 1001;
    static final int ERR_NOT_IN_TRAVEL = 1002;
    static final int ERR_BAD_TICKET = 1003;
    static final int ERR_WRONG_STATUS = 1004;
    static final int ERR_CONFIRM_NEEDED = 1005;

    private TravelRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("dGetTravelDetail", TravelRoutes::travelDetail);
        routes.put("dInviteDetail", TravelRoutes::inviteDetail);
        routes.put("dChangeRoutePlanning", TravelRoutes::changeRoute);
        routes.put("dBeginTravel", TravelRoutes::beginTravel);
        routes.put("dQueryRoute", TravelRoutes::queryRoute);
    }

    private static JsonObject travelDetail(BackEnd backEnd, Map<String, String> params) {
        JsonObject travel = backEnd.find("travels", "travel_id", params.get("travel_id"));
        JsonObject failure = checkOrder(travel, params.get("oid"));
        return failure != null ? failure : BackEnd.ok(detail(travel, params.get("oid")));
    }

    private static JsonObject inviteDetail(BackEnd backEnd, Map<String, String> params) {
        JsonObject travel = backEnd.find("travels", "travel_id", params.get("travel_id"));
        JsonObject failure = checkOrder(travel, params.get("oid"));
        if (failure != null) {
            return failure;
        }
        if (!travel.get("recall_ticket").getAsString().equals(params.get("recall_ticket"))) {
            return BackEnd.error(ERR_BAD_TICKET, "invite ticket is not valid for this travel");
        }
        JsonObject data = detail(travel, params.get("oid"));
        data.addProperty("distance_to_start", BackEnd.distanceTo(travel.getAsJsonObject("start"), params));
        return BackEnd.ok(data);
    }

    private static JsonObject changeRoute(BackEnd backEnd, Map<String, String> params) {
        JsonObject travel = backEnd.find("travels", "travel_id", params.get("travel_id"));
        JsonObject failure = checkOrder(travel, params.get("oid"));
        if (failure != null) {
            return failure;
        }
        if ("finished".equals(travel.get("status").getAsString())) {
            return BackEnd.error(ERR_WRONG_STATUS, "travel is finished");
        }
        String type = params.get("ch_type");
        if (type == null || type.isEmpty()) {
            return BackEnd.error(ERR_WRONG_STATUS, "ch_type is missing");
        }
        travel.addProperty("route_type", type);
        JsonObject data = new JsonObject();
        data.addProperty("travel_id", travel.get("travel_id").getAsString());
        data.addProperty("route_type", type);
        return BackEnd.ok(data);
    }

    private static JsonObject beginTravel(BackEnd backEnd, Map<String, String> params) {
        JsonObject travel = backEnd.find("travels", "travel_id", params.get("travel_id"));
        if (travel == null) {
            return BackEnd.error(ERR_NO_TRAVEL, "no such travel");
        }
        if (!"waiting".equals(travel.get("status").getAsString())) {
            return BackEnd.error(ERR_WRONG_STATUS, "travel is " + travel.get("status").getAsString());
        }
        int distance = BackEnd.distanceTo(travel.getAsJsonObject("start"), params);
        JsonObject data = new JsonObject();
        data.addProperty("travel_id", travel.get("travel_id").getAsString());
        data.addProperty("distance_to_start", distance);
        // Beyond 500 m without confirm_travel=1, the travel stays waiting, and the error still
        // carries travel_id, distance_to_start and status.
        if (distance > BEGIN_RADIUS_METRES && !"1".equals(params.get("confirm_travel"))) {
            data.addProperty("status", "waiting");
            return BackEnd.error(ERR_CONFIRM_NEEDED, "far from the start: confirm to begin", data);
        }
        travel.addProperty("status", "traveling");
        JsonObject begin = new JsonObject();
        begin.addProperty("lat", BackEnd.number(params.get("lat")));
        begin.addProperty("lng", BackEnd.number(params.get("lng")));
        begin.addProperty("city_id", params.get("city_id"));
        begin.addProperty("mic_status", params.get("mic_status"));
        travel.add("begin", begin);
        data.addProperty("status", "traveling");
        return BackEnd.ok(data);
    }

    private static JsonObject queryRoute(BackEnd backEnd, Map<String, String> params) {
        JsonObject travel = backEnd.find("travels", "travel_id", params.get("travel_id"));
        if (travel == null) {
            return BackEnd.error(ERR_NO_TRAVEL, "no such travel");
        }
        int left = BackEnd.distanceTo(travel.getAsJsonObject("end"), params);
        JsonObject data = new JsonObject();
        data.addProperty("travel_id", travel.get("travel_id").getAsString());
        data.addProperty("route_type", travel.get("route_type").getAsString());
        data.addProperty("distance_left", left);
        // With 1200 m left, 1200 / 500 = 2.4 rounds up to 3 minutes, and 0 m gives 0.
        data.addProperty("eta_minutes", (int) Math.ceil(left / METRES_PER_MINUTE));
        JsonObject answer = BackEnd.ok(data);
        JsonObject dialog = new JsonObject();
        dialog.addProperty("title", "Route to " + travel.getAsJsonObject("end").get("name").getAsString());
        dialog.addProperty("content", left + " m left, about " + data.get("eta_minutes").getAsInt() + " min");
        answer.add("dialog_model", dialog);
        return answer;
    }

    /** Null when the travel exists and holds the order, else the error answer. */
    private static JsonObject checkOrder(JsonObject travel, String oid) {
        if (travel == null) {
            return BackEnd.error(ERR_NO_TRAVEL, "no such travel");
        }
        for (JsonElement e : travel.getAsJsonArray("oids")) {
            if (e.getAsString().equals(oid)) {
                return null;
            }
        }
        return BackEnd.error(ERR_NOT_IN_TRAVEL, "order " + oid + " is not in this travel");
    }

    private static JsonObject detail(JsonObject travel, String oid) {
        JsonObject data = new JsonObject();
        data.addProperty("travel_id", travel.get("travel_id").getAsString());
        data.addProperty("oid", oid);
        data.addProperty("status", travel.get("status").getAsString());
        data.addProperty("route_type", travel.get("route_type").getAsString());
        data.addProperty("start_name", travel.getAsJsonObject("start").get("name").getAsString());
        data.addProperty("end_name", travel.getAsJsonObject("end").get("name").getAsString());
        return data;
    }
}
