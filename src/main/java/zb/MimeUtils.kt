package zb

import java.security.MessageDigest

/** The MIME type of a URL, from its file extension. */
object MimeUtils {
    private val TYPES = mapOf(
        "html" to "text/html", "htm" to "text/html", "js" to "application/javascript",
        "css" to "text/css", "json" to "application/json", "png" to "image/png",
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp",
        "bmp" to "image/bmp", "ico" to "image/x-icon", "svg" to "image/svg+xml",
        "woff" to "font/woff", "woff2" to "font/woff2", "ttf" to "font/ttf"
    )

    /** Null when the URL's path has no extension of a known type. */
    @JvmStatic
    fun getMimeType(url: String): String? {
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        if (!name.contains('.')) {
            return null
        }
        return TYPES[name.substringAfterLast('.').lowercase()]
    }
}

fun String.getMimeType(): String? = MimeUtils.getMimeType(this)

/** The disk cache's key of a URL: the hex MD5 of it. */
fun String.cacheKey(): String? =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
