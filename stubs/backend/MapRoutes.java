package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The back-end stand-in's map paths: the traffic-light resource pack
 * (app.trafficlight.TrafficLightResManager), zipped from the held pack of the asked version.
 */
final class MapRoutes {

    private MapRoutes() {
    }

    static void register(Map<String, BackEnd.FileRoute> routes) {
        routes.put("trafficLightRes", MapRoutes::trafficLightPack);
    }

    /** The pack whose version is the "version" parameter, as a zip of its files; null (404) if none. */
    private static byte[] trafficLightPack(BackEnd backEnd, Map<String, String> params) {
        JsonObject pack = backEnd.find("traffic_light_packs", "version", params.get("version"));
        if (pack == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> file : pack.getAsJsonObject("files").entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
