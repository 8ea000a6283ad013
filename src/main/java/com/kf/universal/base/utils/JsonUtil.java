package com.kf.universal.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** JSON to the pay module's models. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** Null for malformed JSON. */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
