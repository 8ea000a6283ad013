/*
 * Static helpers, callable from Java, that render a JSON object as text or copy it with one added
 * entry.
 */
package hybrid

import org.json.JSONObject

class JsonUtil2{
    companion object{
        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }

        @JvmStatic
        fun addExtra(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return try {
                val newJson = JSONObject()
                src?.keys()?.forEach {
                    newJson.put(it, src.opt(it))
                }
                // This is added after the copy, so it overwrites any source key with the same
                // name.
                newJson.put(extras.first, extras.second)
                newJson
            } catch (e: Throwable) {
                null
            }
        }

    }
}
