package bridge

/** Lower bounds for configured values: a value below its limit reads as the limit. */
object Bounds {
    @JvmStatic
    fun atLeast(limit: Int, value: Int): Int = maxOf(limit, value)

    @JvmStatic
    fun atLeastDouble(limit: Double, value: Double): Double = maxOf(limit, value)
}
