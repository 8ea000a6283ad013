package app.tracking

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON text to objects of a given type. */
object JsonParser {
    private val gson = Gson()

    fun <T> parse(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}
