package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's message centre path (msglist.MsgRequest): one page (of PAGE_SIZE, pages
 * from 1) of the held messages of a tab, newest first, with the tabs and their unread counts.
 */
final class MsgRoutes {

    static final int PAGE_SIZE = 10;
    static final int ERR_NO_TAB = 4001;

    private MsgRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("dGetMsgList", MsgRoutes::msgList);
    }

    private static JsonObject msgList(BackEnd backEnd, Map<String, String> params) {
        int tab = Integer.parseInt(params.getOrDefault("tab_type", "0"));
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        JsonArray tabs = new JsonArray();
        boolean known = false;
        for (JsonElement e : backEnd.data.getAsJsonArray("msg_tabs")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int type = t.get("tab_type").getAsInt();
            known |= type == tab;
            t.addProperty("red_dot", messages(backEnd, type).stream().filter(m -> !m.get("read").getAsBoolean()).count());
            tabs.add(t);
        }
        if (!known) {
            return BackEnd.error(ERR_NO_TAB, "no such message tab: " + tab);
        }
        List<JsonObject> all = messages(backEnd, tab);
        all.sort((a, b) -> Long.compare(b.get("push_time").getAsLong(), a.get("push_time").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("list", BackEnd.page(all, (page - 1) * PAGE_SIZE, PAGE_SIZE));
        data.add("tabs", tabs);
        return BackEnd.ok(data);
    }

    private static List<JsonObject> messages(BackEnd backEnd, int tab) {
        return backEnd.findAll("messages", "tab_type", String.valueOf(tab));
    }
}
