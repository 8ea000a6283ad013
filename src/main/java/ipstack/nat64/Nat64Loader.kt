/*
 * The first load call runs detection on the current default network, then registers a callback
 * that runs it again on every link-properties change.
 */
package ipstack.nat64

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

/** Runs NAT64 detection on the default network now and whenever its link properties change. */
internal object Nat64Loader {
    private val loaded = AtomicBoolean(false)

    fun load(context: Context) {
        // compareAndSet lets exactly one caller through, so later or racing calls return at once
        // and the callback is registered only once.
        if (!loaded.compareAndSet(false, true)) return
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.activeNetwork?.let { Nat64Detector.detect(cm.getLinkProperties(it)) }
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Detector.detect(linkProperties)
            }
        })
    }
}
