/*
 * Keeps process-wide NAT64 switches in volatile fields, so a value written on one thread is seen
 * by readers on others; each setting is a plain setter and getter pair.
 */
package nat64

/** The app's NAT64 settings, set at start (welneria.Nat64Setup). */
object Nat64Settings {
    /**
     * Every switch starts off, and the timeout at zero, until it is set.
     */
    @Volatile private var enabled = false
    @Volatile private var autoDetect = false
    @Volatile private var fallbackEnabled = false
    @Volatile private var timeoutMillis = 0L
    @Volatile private var logEnabled = false

    fun setEnabled(value: Boolean) { enabled = value }
    fun isEnabled(): Boolean = enabled
    fun setAutoDetect(value: Boolean) { autoDetect = value }
    fun isAutoDetect(): Boolean = autoDetect
    fun setFallbackEnabled(value: Boolean) { fallbackEnabled = value }
    fun isFallbackEnabled(): Boolean = fallbackEnabled
    fun setTimeoutMillis(value: Long) { timeoutMillis = value }
    fun setLogEnabled(value: Boolean) { logEnabled = value }
    fun isLogEnabled(): Boolean = logEnabled
}
