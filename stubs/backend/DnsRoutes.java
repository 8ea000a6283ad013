package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's HTTP DNS path (d50.HttpDnsConfig.queryHosts): the held records of the
 * asked hosts (form field hosts, space-separated), IPv6 addresses only when ipv6=1. A host without
 * a held record is left out of the answer.
 */
final class DnsRoutes {

    private DnsRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("httpdns", DnsRoutes::queryHosts);
    }

    private static JsonObject queryHosts(BackEnd backEnd, Map<String, String> params) {
        String hosts = params.get("hosts");
        if (hosts == null || hosts.trim().isEmpty()) {
            return BackEnd.error(400, "no hosts");
        }
        boolean ipv6 = "1".equals(params.get("ipv6"));
        JsonArray list = new JsonArray();
        for (String host : hosts.trim().split(" +")) {
            JsonObject held = backEnd.find("dns_records", "host", host);
            if (held == null) {
                continue;
            }
            JsonArray ips = new JsonArray();
            for (JsonElement ip : held.getAsJsonArray("ips")) {
                if (ipv6 || ip.getAsJsonObject().get("type").getAsInt() == 4) {
                    ips.add(ip);
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("host", host);
            record.add("ips", ips);
            record.add("ttl", held.get("ttl"));
            list.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return BackEnd.ok(data);
    }
}
