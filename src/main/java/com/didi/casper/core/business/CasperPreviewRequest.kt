/*
 * Fetches a scene's preview cards and hands their files to downloadCardFiles before returning
 * them. The request runs on the IO dispatcher. A missing host or any failure gives an empty list
 * instead of an exception.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetRequestManager
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request

/** Asks the main host (casper/preview) for a scene's cards and preloads their files. */
object CasperPreviewRequest {
    suspend fun requestPreview(model: () -> CACasperPreviewRequestModel): List<CACasperCardModel> {
        // model() is called inside this block, so the lambda runs on an IO thread.
        val cards = withContext(Dispatchers.IO) { fetch(model()) }
        CALog.log("preview cards: ${cards.map(CardIdSelector)}")
        // coroutineScope waits for any coroutines started inside it, so requestPreview returns
        // only after they finish.
        coroutineScope { downloadCardFiles(cards) }
        return cards
    }

    private fun fetch(model: CACasperPreviewRequestModel): List<CACasperCardModel> {
        // With no configured host, the request is skipped and no cards come back.
        val host = ReqEnv.getInstance().globalUrlConfig ?: return emptyList()
        val request = Request.Builder().url(host.trimEnd('/') + "/casper/preview")
            .post(FormBody.Builder().add("scene", model.scene).build()).build()
        return try {
            NetRequestManager.getInstance().client.newCall(request).execute().use { response ->
                val root = JsonParser.parseString(response.body()?.string().orEmpty()).asJsonObject
                // A missing data or cards member yields an empty list, and a card without
                // "downloadable" counts as downloadable.
                root.getAsJsonObject("data")?.getAsJsonArray("cards")?.map { e ->
                    val o = e.asJsonObject
                    CACasperCardModel(
                        id = o.get("id")?.asString,
                        cardId = o.get("card_id")?.asString,
                        name = o.get("name")?.asString,
                        url = o.get("url")?.asString,
                        isDownloadable = o.get("downloadable")?.asBoolean ?: true,
                    )
                } ?: emptyList()
            }
        } catch (e: Exception) {
            // Network, parsing and JSON type errors all end here: they are logged, and an empty
            // list is returned.
            CALog.log(e)
            emptyList()
        }
    }
}
