package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The back-end stand-in's POI paths (app.poi.RecommendManager, ae0.PoiService): recommendations
 * near the driver with their home and company, and the full POIs of a list of ids, from the held
 * POIs and common addresses; and the commute-info paths (model.CommuteInfoModel): read and change
 * the driver's commute times and trip-message switch. Answers carry their fields at the top.
 */
final class PoiRoutes {

    /** How many POIs a recommendation lists at most. */
    static final int MAX_RECOMMEND = 3;
    static final int ERR_NO_COMMUTE = 2001;
    static final int ERR_BAD_TIME = 2002;

    private static final AtomicInteger SEARCH_IDS = new AtomicInteger();

    private PoiRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("poiRecommend", PoiRoutes::recommend);
        routes.put("poiList", PoiRoutes::poiList);
        routes.put("commuteInfo", PoiRoutes::commuteInfo);
        routes.put("commuteInfoUpdate", PoiRoutes::commuteInfoUpdate);
    }

    private static JsonObject commuteInfo(BackEnd backEnd, Map<String, String> params) {
        JsonObject info = backEnd.find("commute", "uid", String.valueOf(params.get("uid")));
        return info == null ? BackEnd.error(ERR_NO_COMMUTE, "no commute info") : commuteAnswer(info);
    }

    /** Changes the times (HH:mm) and switch given; the others stay. */
    private static JsonObject commuteInfoUpdate(BackEnd backEnd, Map<String, String> params) {
        JsonObject info = backEnd.find("commute", "uid", String.valueOf(params.get("uid")));
        if (info == null) {
            return BackEnd.error(ERR_NO_COMMUTE, "no commute info");
        }
        String work = params.get("to_work_time");
        String home = params.get("to_home_time");
        if ((work != null && !work.matches("([01]\\d|2[0-3]):[0-5]\\d"))
                || (home != null && !home.matches("([01]\\d|2[0-3]):[0-5]\\d"))) {
            return BackEnd.error(ERR_BAD_TIME, "time must be HH:mm");
        }
        if (work != null) {
            info.addProperty("toWorkTime", work);
        }
        if (home != null) {
            info.addProperty("toHomeTime", home);
        }
        if (params.get("commute_push_switch") != null) {
            info.addProperty("isTripMessageTipsOpen", (int) BackEnd.number(params.get("commute_push_switch")));
        }
        return commuteAnswer(info);
    }

    private static JsonObject commuteAnswer(JsonObject info) {
        JsonObject answer = BackEnd.error(0, "ok");
        JsonObject commute = info.deepCopy();
        commute.remove("uid");
        answer.add("commuteInfo", commute);
        return answer;
    }

    /**
     * The held POIs of the asked city (else all), nearest to lat/lng first, as ids and names only;
     * the caller's home and company in full.
     */
    private static JsonObject recommend(BackEnd backEnd, Map<String, String> params) {
        int cityId = (int) BackEnd.number(params.get("city_id"));
        List<JsonObject> pois = new ArrayList<>();
        for (JsonElement e : backEnd.data.getAsJsonArray("pois")) {
            JsonObject poi = e.getAsJsonObject();
            if (cityId == 0 || poi.get("city_id").getAsInt() == cityId) {
                pois.add(poi);
            }
        }
        pois.sort(Comparator.comparingInt(p -> BackEnd.distanceTo(p, params)));
        JsonObject answer = BackEnd.error(0, "ok");
        JsonArray list = new JsonArray();
        for (int i = 0; i < pois.size() && i < MAX_RECOMMEND; i++) {
            JsonObject base = new JsonObject();
            base.add("poi_id", pois.get(i).get("poi_id"));
            base.add("displayname", pois.get(i).get("displayname"));
            JsonObject poi = new JsonObject();
            poi.add("base_info", base);
            list.add(poi);
        }
        answer.add("rec_poi_list", list);
        JsonObject first = pois.isEmpty() ? null : pois.get(0);
        answer.addProperty("city_id", first == null ? cityId : first.get("city_id").getAsInt());
        answer.addProperty("countryId", first == null ? 0 : first.get("countryId").getAsInt());
        answer.addProperty("countryCode", first == null ? "" : first.get("countryCode").getAsString());
        answer.addProperty("isSupportHistory", 1);
        answer.addProperty("search_id", "rec-" + SEARCH_IDS.incrementAndGet());
        answer.addProperty("result", pois.isEmpty() ? "empty" : "ok");
        JsonObject common = backEnd.find("common_addresses", "uid", String.valueOf(params.get("uid")));
        if (common != null) {
            addPoi(backEnd, answer, "home_poi", common.get("home").getAsString());
            addPoi(backEnd, answer, "company_poi", common.get("company").getAsString());
        }
        return answer;
    }

    /** The full POIs of the comma-separated poi_ids, in that order; unknown ids are left out. */
    private static JsonObject poiList(BackEnd backEnd, Map<String, String> params) {
        JsonObject answer = BackEnd.error(0, "ok");
        JsonArray list = new JsonArray();
        String ids = params.get("poi_ids");
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                JsonObject poi = poi(backEnd, id);
                if (poi != null) {
                    list.add(poi);
                }
            }
        }
        answer.add("poi_list", list);
        return answer;
    }

    private static void addPoi(BackEnd backEnd, JsonObject answer, String field, String id) {
        JsonObject poi = poi(backEnd, id);
        if (poi != null) {
            answer.add(field, poi);
        }
    }

    private static JsonObject poi(BackEnd backEnd, String id) {
        JsonObject base = backEnd.find("pois", "poi_id", id);
        if (base == null) {
            return null;
        }
        JsonObject poi = new JsonObject();
        poi.add("base_info", base.deepCopy());
        return poi;
    }
}
