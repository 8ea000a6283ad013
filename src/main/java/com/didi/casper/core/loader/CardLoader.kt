package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.loader.cache.CardCache
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetRequestManager
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.Request

/** Downloads a card's file (its template) from the main host's casper/cardFile path into the card cache. */
object CardLoader {
    /** True when the file was downloaded and kept; the call blocks, so run it off the main thread. */
    suspend fun load(cardId: String?, params: MutableMap<String, Any?>): Boolean {
        if (cardId.isNullOrEmpty()) return false
        val host = ReqEnv.getInstance().globalUrlConfig ?: return false
        val url = HttpUrl.get(host.trimEnd('/') + "/casper/cardFile").newBuilder().addQueryParameter("card_id", cardId)
        params.forEach { (key, value) -> if (value != null) url.addQueryParameter(key, value.toString()) }
        return try {
            NetRequestManager.getInstance().client.newCall(Request.Builder().url(url.build()).build()).execute().use { response ->
                val root = JsonParser.parseString(response.body()?.string().orEmpty()).asJsonObject
                val template = root.getAsJsonObject("data")?.get("template")?.asString
                if (root.get("errno")?.asInt != 0 || template == null) {
                    CALog.log("card file $cardId not served: ${root.get("errmsg")}")
                    false
                } else {
                    CardCache.file(cardId).writeText(template)
                    CALog.log("card file $cardId downloaded")
                    true
                }
            }
        } catch (e: Exception) {
            CALog.log(e)
            false
        }
    }
}
