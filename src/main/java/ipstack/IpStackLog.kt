package ipstack

import android.util.Log

/** The IP-stack modules' log, under the tag "IpStack-<tag>". */
object IpStackLog {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i("IpStack-$tag", msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e("IpStack-$tag", msg, t)
    }
}
