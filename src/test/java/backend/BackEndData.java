package backend;

import com.google.gson.JsonObject;

/** Lets a test change what a running back-end stand-in holds. */
public final class BackEndData {

    private BackEndData() {
    }

    public static JsonObject of(BackEnd backEnd) {
        return backEnd.data;
    }
}
