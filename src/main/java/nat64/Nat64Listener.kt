package nat64

import android.util.Log

/** Told each NAT64 result the mapper publishes; logs it when the settings' log is on. */
open class Nat64Listener {
    open fun onResult(result: Any) {
        if (Nat64Settings.isLogEnabled()) {
            Log.i("Nat64", "result: $result")
        }
    }
}
