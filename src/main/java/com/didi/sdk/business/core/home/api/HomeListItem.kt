package com.didi.sdk.business.core.home.api

/** The home list's items. */
class HomeListItem {
    /** One item: its type (which holder shows it) and its data. */
    class ItemData(val type: Int, val data: Any?)
}
