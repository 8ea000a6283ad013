package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The back-end stand-in's pay paths (on the pay host, main host + "/pay"): payInfo (a signed
 * request: the order's amount and whether it is paid, and no order is ever paid here),
 * signRequest (a new withholding-agreement signing and its page), signPage (that page, plain
 * HTML) and signResult (a signing's status; the stand-in never signs one).
 */
final class PayRoutes {

    static final int ERR_BAD_SIGN = 2001;
    static final int ERR_NO_ORDER = 2002;
    static final int ERR_MISSING_PARAM = 2003;
    static final int ERR_NO_SIGNING = 2004;

    private PayRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes, Map<String, BackEnd.FileRoute> files) {
        routes.put("payInfo", PayRoutes::payInfo);
        routes.put("signRequest", PayRoutes::signRequest);
        routes.put("signResult", PayRoutes::signResult);
        files.put("signPage", PayRoutes::signPage);
    }

    private static JsonObject payInfo(BackEnd backEnd, Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>(params);
        String sign = signed.remove("sign");
        if (sign == null || !sign.equals(md5(signed))) {
            return BackEnd.error(ERR_BAD_SIGN, "bad sign");
        }
        JsonObject order = backEnd.find("pay_orders", "oid", params.get("oid"));
        if (order == null) {
            return BackEnd.error(ERR_NO_ORDER, "no such order: " + params.get("oid"));
        }
        return BackEnd.ok(order.deepCopy());
    }

    private static JsonObject signRequest(BackEnd backEnd, Map<String, String> params) {
        String channel = params.get("channel_id");
        String bindType = params.get("bind_type");
        if (channel == null || bindType == null) {
            return BackEnd.error(ERR_MISSING_PARAM, "channel_id and bind_type are needed");
        }
        String signId = "S" + (backEnd.data.getAsJsonArray("signs").size() + 1);
        JsonObject signing = new JsonObject();
        signing.addProperty("sign_id", signId);
        signing.addProperty("channel_id", channel);
        signing.addProperty("bind_type", bindType);
        signing.addProperty("status", "unsigned");
        backEnd.data.getAsJsonArray("signs").add(signing);
        JsonObject data = signing.deepCopy();
        data.addProperty("sign_url", "/pay/signPage?sign_id=" + signId + "&channel_id=" + channel);
        return BackEnd.ok(data);
    }

    private static JsonObject signResult(BackEnd backEnd, Map<String, String> params) {
        JsonObject signing = backEnd.find("signs", "sign_id", params.get("sign_id"));
        return signing == null ? BackEnd.error(ERR_NO_SIGNING, "no such signing")
                : BackEnd.ok(signing.deepCopy());
    }

    /** A held signing's page: plain HTML naming the signing, its channel and its status. */
    private static byte[] signPage(BackEnd backEnd, Map<String, String> params) {
        JsonObject signing = backEnd.find("signs", "sign_id", params.get("sign_id"));
        if (signing == null) {
            return null;
        }
        String html = "<!DOCTYPE html><html><body><h1>Agreement signing " + signing.get("sign_id").getAsString()
                + "</h1><p>Channel " + signing.get("channel_id").getAsString() + ": "
                + signing.get("status").getAsString() + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** The pay requests' sign: hex MD5 of the params sorted by name as "k=v" joined by "&". */
    static String md5(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
