package ce0;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sdk.poibase.model.recsug.RpcRecSug;

/** The last recommend answer of each request key, kept in the app's preferences. */
public class RecommendCache {

    public static final String PREFS = "poi_recommend_cache";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private RecommendCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The cache over the app's preferences (which hold its state). */
    public static RecommendCache getInstance(Context context) {
        return new RecommendCache(context);
    }

    public void save(RpcRecSug sug, String key) {
        prefs.edit().putString(key, gson.toJson(sug)).apply();
    }

    /** The answer saved under key, or null. */
    public RpcRecSug get(String key) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, RpcRecSug.class);
    }
}
