/*
 * Rewrites IPv4 addresses as IPv6 ones by placing them after a detected NAT64 prefix, and keeps
 * notes on each thread of what it mapped. Nat64Detector assigns the shared result. mapAddresses
 * reads that result for each address and records the mapped strings on the calling thread.
 * getTraceInfo then returns and clears those notes, so it should be called after mapAddresses on
 * the same thread. init registers a one-time cache listener that calls Nat64Loader.load when the
 * switches allow it.
 */
package ipstack.nat64

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.hostAddressOrNull
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import nat64.Nat64Listener

/**
 * Description:NAT64 地址变换
 *
 */
@RequiresApi(Build.VERSION_CODES.M)
internal object Nat64Mapper {

    private val inited: AtomicBoolean = AtomicBoolean(false)
    /**
     * Each thread holds its own mapped-address list and the result it used, so concurrent callers
     * read separate traces.
     */
    private val localList: ThreadLocal<MutableList<String>> = ThreadLocal()
    private val localResult: ThreadLocal<Nat64Result> = ThreadLocal()

    @Volatile
    private var listener: Nat64Listener? = null
    private val mapperConfig = Nat64MapperConfig()

    @Volatile
    internal var result: Nat64Result = Nat64Result.create()
        set(value) {
            // The listener is called on the assigning thread, including when resetConfig sets a
            // fresh result.
            field = value
            listener?.onResult(value)
        }

    fun setListener(listener: Nat64Listener?) {
        this.listener = listener
    }

    fun getMapperConfig(): Nat64MapperConfig = mapperConfig

    internal fun resetConfig(): Unit {
        result = Nat64Result.create()
    }

    //返回并清除当前线程记录的变换信息
    fun getTraceInfo(): List<String> {
        // If nothing was mapped on this thread, the defaults "no", "no" and "[]" are returned.
        // When the switch is off, three empty strings are returned and nothing is cleared.
        return if (Nat64Switches.isEnabled()) {
            val obtainProperty = localResult.get()?.ipv4Info ?: "no"
            val prefixInfo = localResult.get()?.prefixInfo ?: "no"
            val obtainList = localList.get()?.toString() ?: "[]"
            localList.remove()
            localResult.remove()
            listOf<String>(obtainProperty, prefixInfo, obtainList)
        } else {
            listOf<String>("", "", "")
        }
    }

    /**
     * 对地址进行变换，返回的地址可能是 IPv4 或者 IPv6
     */
    private fun mapToIpv6(address: InetAddress): InetAddress {
        // IPv6 input, and every input while the switch is off, is returned unchanged.
        if (Nat64Switches.isEnabled() && address !is Inet6Address) {
            try {
                if (result.isValid() && result.prefix.isNotEmpty()) {
                    val ipv4String = address.hostAddressOrNull()
                    val bytes = ipv4String?.split(".")
                    if (bytes != null && bytes.size == 4) {
                        val temp: StringBuilder = StringBuilder()
                        temp.append(result.prefix)
                        for (i in bytes.indices) {
                            var hex: String = bytes[i].toInt().toString(16)
                            if (hex.length == 1) {
                                temp.append("0")
                            }
                            temp.append(hex)
                            if (i != bytes.size - 1) {
                                if (i % 2 == 1) {
                                    temp.append(":")
                                }
                            }
                        }
                        val inetAddress = InetAddress.getByName(temp.toString())
                        if (localList.get() == null) {
                            localList.set(arrayListOf())
                        }
                        localList.get()!!.add(inetAddress.hostAddressOrNull()!!)
                        // Only the first result seen on this thread in a batch is kept for the
                        // trace.
                        if (localResult.get() == null) {
                            localResult.set(result)
                        }
                        return inetAddress
                    }
                }
            } catch (e: Throwable) {
                // The failure note is added to the shared result, which is also stored as this
                // thread's result so getTraceInfo reports it.
                result.addTrace("map error:${e.message}")
                if (localResult.get() == null) {
                    localResult.set(result)
                }
                return address
            }
        }
        return address
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Clears the previous batch's notes so the trace covers only this list. The output keeps
        // the input order.
        localList.remove()
        localResult.remove()
        return ipAddresses.map { address ->
            mapToIpv6(address)
        }
    }


    /**
     * 初始化
     */
    fun init(context: Context, apolloName: String): Unit {
        // compareAndSet makes sure the listener is registered only once, even if init is called
        // concurrently.
        if (inited.compareAndSet(false, true)) {
            Apollo.addCacheLoadedListener(object : OnCacheLoadedListener {
                override fun onCacheLoaded() {
                    // The listener removes itself, so loading happens on the first cache load
                    // only.
                    Apollo.removeCacheLoadedListener(this)
                    Nat64Switches.setApolloName(apolloName)
                    if (Nat64Switches.isEnabled()) {
                        Nat64Loader.load(context)
                    }
                }
            })
        }
    }


}
