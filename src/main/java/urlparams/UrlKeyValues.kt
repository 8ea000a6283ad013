/*
 * Splits a URL's query into two strings, one of decoded keys and one of decoded values.
 */
package urlparams

import android.text.TextUtils
import java.net.URLDecoder

internal fun splitKeysAndValues(url: String): Array<String> {
    val mParams = arrayOf("", "")
    // An empty URL yields two empty strings, but a URL with no query yields "&" for both.
    if (TextUtils.isEmpty(url)) {
        return mParams
    }
    // Each kept entry is followed by '&', so ?a=1&b=2 gives "&a&b&" and "&1&2&".
    var keys = StringBuilder("&")
    var values = StringBuilder("&")
    val index = url.indexOf("?")
    if (index >= 0 && url.length > index + 1) {
        (url.substring(index + 1)).split("&".toRegex()).toTypedArray().forEach { item ->
            val splitIndex = item.indexOf("=")
            // Items with no '=' or nothing after it, such as "a" or "a=", are dropped whole.
            if (splitIndex >= 0 && item.length > splitIndex + 1) {
                val key = item.substring(0, splitIndex)
                try {
                    val str = URLDecoder.decode(key, "UTF-8")
                    // Keys and values are filtered separately, so their positions match only when
                    // both decode to non-empty text.
                    if (!TextUtils.isEmpty(str)) {
                        keys.append(str).append("&")
                    }
                } catch (e: Throwable) {
                    // an undecodable key is skipped
                }

                val value = item.substring(splitIndex + 1)
                try {
                    val str = URLDecoder.decode(value, "UTF-8")
                    if (!TextUtils.isEmpty(str)) {
                        values.append(str).append("&")
                    }
                } catch (e: Throwable) {
                    // an undecodable value is skipped
                }
            }
        }
    }

    mParams[0] = keys.toString()
    mParams[1] = values.toString()

    return mParams
}
