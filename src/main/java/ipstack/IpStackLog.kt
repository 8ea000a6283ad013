package ipstack

/** The IP-stack modules' log, under the tag "IpStack-<tag>". */
object IpStackLog {
    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        logging.Logger.error("IpStack-$tag", msg, t)
    }
}
