package com.didi.onehybrid.business.function.cache.resourceintercept

import cachemodel.CacheResponse
import com.didi.onehybrid.FusionEngine
import fusion.ENTRY_BODY
import fusion.ENTRY_METADATA
import fusion.HYBRID_DIR
import fusion.HTTP
import org.json.JSONObject
import java.io.File

/**
 * The container's disk cache of page resources: each entry is two files under the app's cache
 * folder, "<key>.0" (type, encoding, status, headers) and "<key>.1" (the body).
 */
object DiskCache {

    @JvmStatic
    val store = Store()

    class Store {
        private fun dir(): File = File(FusionEngine.getApplication().cacheDir, HYBRID_DIR)

        private fun entry(key: String, index: Int) = File(dir(), "$key.$index")

        @Synchronized
        fun get(key: String): CacheResponse? {
            val meta = entry(key, ENTRY_METADATA)
            val body = entry(key, ENTRY_BODY)
            if (!meta.isFile || !body.isFile) {
                return null
            }
            val json = JSONObject(meta.readText())
            val headers = HashMap<String, String>()
            json.optJSONObject("headers")?.let { h -> h.keys().forEach { headers[it] = h.getString(it) } }
            return CacheResponse(
                HTTP, body.readBytes(), json.optString("mimeType"), json.optString("encoding"),
                json.optInt("status", 200), json.optString("reason", "OK"), headers
            )
        }

        /** Keeps the response under the key; a response without a key can't be found again, so it is not kept. */
        @Synchronized
        fun put(key: String?, response: CacheResponse) {
            if (key.isNullOrEmpty()) {
                return
            }
            dir().mkdirs()
            val json = JSONObject()
                .put("mimeType", response.getMimeType())
                .put("encoding", response.getEncoding())
                .put("status", response.getStatusCode())
                .put("reason", response.getReasonPhrase())
                .put("headers", JSONObject(response.getResponseHeaders() ?: emptyMap<String, String>()))
            entry(key, ENTRY_BODY).writeBytes(response.body ?: ByteArray(0))
            entry(key, ENTRY_METADATA).writeText(json.toString())
        }
    }
}
