package spi

/** The implementations of a service registered in META-INF/services (spi.ServiceLoader). */
object ServiceLoaderUtil {

    class Services<T>(private val all: List<T>) : Iterable<T> {
        /** The first implementation, or null when none is registered. */
        val instance: T? get() = all.firstOrNull()

        override fun iterator(): Iterator<T> = all.iterator()
    }

    @JvmStatic
    fun <T> load(service: Class<T>): Services<T> = Services(ServiceLoader.load(service).toList())
}
