/*
 * Builds each log line by prefixing a fixed marker and the tag, then hands the finished line to
 * the single FusionLogger held in this object.
 */
package bc

import kotlin.jvm.JvmStatic

object FusionLog {

  @JvmStatic
  fun log(message: String = "") {
    // An untagged line keeps the separator, so log("x") produces "[ Fusion ]  : x".
    print("", message)
  }

  @JvmStatic
  fun logTagged(tag: String = "", message: String = "") {
    print(tag, message)
  }

  // Lines are only forwarded once a logger has been set.
  fun setLogger(fusionLogger: FusionLogger) {
    this.fusionLogger = fusionLogger
  }

  private fun print(tag: String = "", message: String = "") {
    val builder = StringBuilder()
    builder.append("[ Fusion ] ").append(tag).append(" : ").append(message)
    if (fusionLogger != null) {
      fusionLogger!!.log(builder.toString())
    }
    builder.clear()
  }

  /**
   * One logger is shared by every caller, and setLogger replaces it, so only the latest logger
   * receives lines.
   */
  private var fusionLogger: FusionLogger? = null

}
