package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a pay request's parameters: the base parameters, then the request object's fields (a
 * map's entries, or an object's fields by name), signed with "sign": the hex MD5 of the
 * parameters sorted by name as "k=v" joined by "&".
 */
public class HttpHelper {

    private final Gson gson = new Gson();

    public Map<String, Object> buildParams(Map<String, String> base, Object obj) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (base != null) {
            for (Map.Entry<String, String> e : base.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        if (obj != null) {
            JsonObject fields = gson.toJsonTree(obj).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                JsonElement value = e.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    params.put(e.getKey(), value.getAsNumber());
                } else if (!value.isJsonNull()) {
                    params.put(e.getKey(), gson.fromJson(value, Object.class));
                }
            }
        }
        params.remove("sign");
        params.put("sign", sign(params));
        return params;
    }

    /** The parameters are sorted by name already (a TreeMap). */
    private static String sign(TreeMap<String, Object> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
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
