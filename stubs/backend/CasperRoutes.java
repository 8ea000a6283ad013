package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's dynamic-card paths: preview (the cards of a held scene, form field
 * scene) and cardFile (a held card's file, query card_id).
 */
final class CasperRoutes {

    static final int ERR_NO_SCENE = 3001;
    static final int ERR_NO_CARD = 3002;

    private CasperRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("preview", CasperRoutes::preview);
        routes.put("cardFile", CasperRoutes::cardFile);
    }

    private static JsonObject preview(BackEnd backEnd, Map<String, String> params) {
        JsonObject scene = backEnd.find("casper_scenes", "scene", params.get("scene"));
        if (scene == null) {
            return BackEnd.error(ERR_NO_SCENE, "no such scene: " + params.get("scene"));
        }
        JsonArray cards = new JsonArray();
        for (JsonElement e : scene.getAsJsonArray("cards")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject card = backEnd.find("casper_cards", "card_id", entry.get("card_id").getAsString());
            JsonObject answer = entry.deepCopy();
            if (card != null) {
                answer.add("name", card.get("name"));
                answer.add("url", card.get("url"));
                answer.addProperty("downloadable", true);
            } else {
                answer.addProperty("downloadable", false);
            }
            cards.add(answer);
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        return BackEnd.ok(data);
    }

    private static JsonObject cardFile(BackEnd backEnd, Map<String, String> params) {
        JsonObject card = backEnd.find("casper_cards", "card_id", params.get("card_id"));
        if (card == null) {
            return BackEnd.error(ERR_NO_CARD, "no such card: " + params.get("card_id"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("card_id", params.get("card_id"));
        data.add("template", card.get("template"));
        return BackEnd.ok(data);
    }
}
