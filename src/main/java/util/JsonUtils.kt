package util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Gson reading that answers null instead of throwing on bad input. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun parseMap(json: String?): HashMap<String, Any>? =
        fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
}
