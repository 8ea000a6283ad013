/*
 * Turns a page's "image" parameter into bytes: the base64 body of a data URI, or the body of a
 * blocking GET through the shared HTTP client. It then writes them to a file named by the current
 * time in the activity's external pictures folder, or in internal storage when that folder is
 * unavailable. Every failure, from an unknown scheme to a closed page, ends in the single catch as
 * errno 1, so the callback is reached exactly once either way.
 */
package com.didi.sdk.foundation.hybrid.module

import android.os.Environment
import android.util.Base64
import bridge2.HybridCallback
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.foundation.net.NetRequestManager
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/**
 * Saves an image that a page hands over ("image": a data: URI or an http(s) URL) in the app's
 * pictures folder; the callback gets {"errno":0,"path":...} or errno 1 with the reason.
 */
class ImageModule(private val container: HybridContainer) {

    fun saveImage(params: JSONObject, callback: HybridCallback?) {
        val image = params.optString("image")
        val result = JSONObject()
        try {
            val bytes = when {
                // Everything after the first comma is the payload, so the "data:image/png;base64,"
                // header is dropped; without a comma the whole string is decoded.
                image.startsWith("data:") -> Base64.decode(image.substringAfter(","), Base64.DEFAULT)
                image.startsWith("http://") || image.startsWith("https://") ->
                    NetRequestManager.getInstance().client.newCall(Request.Builder().url(image).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
                        // Reading inside use closes the response whether reading succeeds or
                        // throws.
                        response.body()!!.bytes()
                    }
                else -> throw IllegalArgumentException("no image")
            }
            // The activity is looked up after the download, so a page closed while fetching still
            // reports an error.
            val context = container.activity ?: throw IllegalStateException("page closed")
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            dir.mkdirs()
            val file = File(dir, "web_${System.currentTimeMillis()}.${extension(image)}")
            file.writeBytes(bytes)
            result.put("errno", 0).put("path", file.absolutePath)
        } catch (e: Exception) {
            result.put("errno", 1).put("errmsg", e.message ?: e.toString())
        }
        callback?.onCallBack(result)
    }

    private fun extension(image: String): String = when {
        // The query is cut off before the suffix test: "a.png?s=1" gives "a.png" and so "png".
        // Anything unmatched is saved as "jpg".
        image.startsWith("data:image/png") || image.substringBefore('?').endsWith(".png") -> "png"
        image.startsWith("data:image/webp") || image.substringBefore('?').endsWith(".webp") -> "webp"
        else -> "jpg"
    }
}
