package util

/** List checks; the collection helpers (CollectionUtils) do the work. */
object ListUtils {
    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean = CollectionUtils.isEmpty(list)
}
