/*
 * Parses a JSON string into an instance of the given class, creating a new Gson for each call.
 */
package app.support;

import com.google.gson.Gson;

public class GsonUtil {
    public static<T> T fromJson(String json,Class<T> tClass){
        Gson gson = new Gson();
        return gson.fromJson(json,tClass);
    }
}
