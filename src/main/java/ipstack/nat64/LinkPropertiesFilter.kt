package ipstack.nat64

import android.net.LinkProperties

/** A check of a network's link properties. */
internal interface LinkPropertiesFilter {
    fun filter(linkProperties: LinkProperties?): Boolean
}
