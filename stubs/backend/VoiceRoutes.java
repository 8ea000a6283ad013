package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The back-end stand-in's voice paths: message voice files (VoicePlayer), speech resource
 * files (SpeechResDownloadManager) and the voice assistant's tips, bubble texts and actions
 * (u5.AssistantRpcService), computed from the held "voices", "speech_res" and "assistant" data.
 */
final class VoiceRoutes {

    /** The voice files are 16-bit mono PCM WAV at this rate, silent, as long as the held voice. */
    static final int SAMPLE_RATE = 8000;
    static final int ERR_NOT_UNDERSTOOD = 2001;

    private VoiceRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes, Map<String, BackEnd.FileRoute> files) {
        files.put("voiceFile", VoiceRoutes::voiceFile);
        files.put("resFile", VoiceRoutes::resFile);
        routes.put("Listening", VoiceRoutes::listening);
        routes.put("Bubble", VoiceRoutes::bubble);
        routes.put("GetAction", VoiceRoutes::action);
    }

    private static byte[] voiceFile(BackEnd backEnd, Map<String, String> params) {
        JsonObject voice = backEnd.find("voices", "id", params.get("id"));
        if (voice == null) {
            return null;
        }
        int dataSize = SAMPLE_RATE * voice.get("duration_ms").getAsInt() / 1000 * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    private static byte[] resFile(BackEnd backEnd, Map<String, String> params) {
        JsonObject res = backEnd.find("speech_res", "type", params.get("type"));
        return res == null ? null : res.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
    }

    /** The tips of the driver's page; those of "serving" while an order is given. */
    private static JsonObject listening(BackEnd backEnd, Map<String, String> params) {
        String page = params.containsKey("order_id") ? "serving" : params.get("cur_page");
        JsonObject data = new JsonObject();
        data.add("tips", forPage(backEnd, "listening", page).deepCopy());
        return BackEnd.ok(data);
    }

    private static JsonObject bubble(BackEnd backEnd, Map<String, String> params) {
        JsonArray texts = new JsonArray();
        for (JsonElement text : forPage(backEnd, "bubble", params.get("cur_page"))) {
            JsonObject item = new JsonObject();
            item.add("text", text);
            texts.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("texts", texts);
        return BackEnd.ok(data);
    }

    /** The first held action whose keyword starts what the driver said; its target is the rest. */
    private static JsonObject action(BackEnd backEnd, Map<String, String> params) {
        String said = params.getOrDefault("raw_text", "").trim();
        for (JsonElement e : backEnd.data.getAsJsonObject("assistant").getAsJsonArray("actions")) {
            JsonObject action = e.getAsJsonObject();
            String keyword = action.get("keyword").getAsString();
            if (said.startsWith(keyword) && said.length() > keyword.length()) {
                JsonObject data = new JsonObject();
                data.addProperty("action", action.get("action").getAsString());
                data.addProperty("target", said.substring(keyword.length()).trim());
                return BackEnd.ok(data);
            }
        }
        return BackEnd.error(ERR_NOT_UNDERSTOOD, "not understood: " + said);
    }

    private static JsonArray forPage(BackEnd backEnd, String kind, String page) {
        JsonObject pages = backEnd.data.getAsJsonObject("assistant").getAsJsonObject(kind);
        return pages.has(page == null ? "" : page) ? pages.getAsJsonArray(page) : pages.getAsJsonArray("default");
    }
}
