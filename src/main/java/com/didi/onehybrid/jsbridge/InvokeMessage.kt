package com.didi.onehybrid.jsbridge

import com.didi.onehybrid.container.HybridableContainer
import org.json.JSONObject
import ra.BrowserView

/**
 * A page's call of a bridge method (module, method, arguments, callback id), and, once the method
 * has answered, its result, which onResult hands back towards the page.
 */
class InvokeMessage(
    val container: HybridableContainer?,
    val browserView: BrowserView?,
    val moduleName: String,
    val methodName: String,
    val args: JSONObject,
    val callbackId: String?
) {
    @Volatile
    var result: Any? = null

    var onResult: ((InvokeMessage) -> Unit)? = null
}
