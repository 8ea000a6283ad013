/*
 * Lookups use the service interface's own class loader, not the thread context loader.
 */
package spi

/**
 * 服务发现：按接口找出 META-INF/services 中登记的实现
 */
object ServiceLoader {

    @JvmStatic
    fun <T> load(service: Class<T>): Iterable<T> =
        java.util.ServiceLoader.load(service, service.classLoader)
}
