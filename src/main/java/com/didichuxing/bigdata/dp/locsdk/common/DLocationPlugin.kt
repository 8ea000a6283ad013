package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A location plugin of the location SDK (such as the VDR plugin): started and stopped with the
 * location, handing its locations to the listeners set on it. The bodies here are what every
 * plugin shares: the listeners set through the base, and the plugin's alias.
 */
interface DLocationPlugin {
    fun start() {}

    fun stop() {}

    fun reStart() {
        stop()
        start()
    }

    fun destroy() {}

    /** The plugin's name: the alias of its ServiceProvider annotation, else its class name. */
    fun getServiceProvider(): String =
        javaClass.getAnnotation(spi.ServiceProvider::class.java)?.alias?.takeIf { it.isNotEmpty() }
            ?: javaClass.name

    fun setLocationListener(locationListener: DLocationListener) {}

    fun removeLocationListener(locationListener: DLocationListener) {}
}
