package com.didi.sdk.foundation.hybrid.model

/** A page-parameter rule of the remote config: the names to remove and the names to add. */
class WebParamHandled {
    var removeConfig: List<String>? = null
    var addConfig: List<String>? = null
}
