/*
 * Callback told when the offline state changes, with the new state passed as a boolean.
 */
package app.push

import keep.Keep2

@Keep2
internal interface OfflineListener {
    fun onOfflineChanged(isOffline: Boolean)
}
