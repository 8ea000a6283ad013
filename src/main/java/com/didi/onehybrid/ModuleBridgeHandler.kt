/*
 * Serves bridge calls from pages. export builds a method registry for each module name, replacing
 * any earlier one under that name. handleInvoke looks up the method, creates or reuses one module
 * instance per container and module name, and calls the method with a callback. The callback
 * stores the result on the message and passes the message to onResult. handleCallback then turns
 * the stored result into a script call on the page.
 */
package com.didi.onehybrid

import bridge2.ExportMethodRegistry
import bridge2.HybridCallback
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.jsbridge.InvokeMessage
import org.json.JSONArray
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * The engine's bridge handler: finds the exported module's method by name and calls it on the
 * page's instance of the module, with the arguments and a callback whose result goes back to
 * the page (window.Fusion.callback(id, result)).
 */
class ModuleBridgeHandler : BridgeInvokeHandler {
    private val registries = HashMap<String, ExportMethodRegistry>()
    /**
     * Weak keys, so a container's module instances can be collected once nothing else holds the
     * container.
     */
    private val instances = WeakHashMap<HybridableContainer, HashMap<String, Any>>()

    @Synchronized
    fun export(moduleName: String, moduleClass: Class<*>) {
        registries[moduleName] = ExportMethodRegistry(moduleName, setOf(moduleClass)).also { it.toJsonArray() }
    }

    override fun handleInvoke(invokeMessage: InvokeMessage) {
        val container = invokeMessage.container ?: return
        val module: Any
        // Lookup and instance creation share the lock, and the method runs after the lock is
        // released; an unknown module or method returns silently.
        val method = synchronized(this) {
            val (clazz, found) = registries[invokeMessage.moduleName]
                ?.getClassAndMethod(invokeMessage.methodName) ?: return
            module = instances.getOrPut(container) { HashMap() }.getOrPut(invokeMessage.moduleName) {
                // The module class needs a public constructor taking the container; otherwise
                // getConstructor throws out of handleInvoke.
                clazz.getConstructor(HybridableContainer::class.java).newInstance(container)
            }
            found
        }
        method.invoke(module, invokeMessage.args, HybridCallback { params ->
            invokeMessage.result = if (params?.size == 1) params[0] else params?.let { JSONArray(it) }
            invokeMessage.onResult?.invoke(invokeMessage)
        })
    }

    override fun handleCallback(invokeMessage: InvokeMessage) {
        val id = invokeMessage.callbackId ?: return
        val result = invokeMessage.result
        // Strings become quoted JSON literals, other values use toString, and null becomes the
        // literal null; with id "7" and result "ok" the script is Fusion.callback("7","ok").
        val data = if (result is String) JSONObject.quote(result) else result?.toString() ?: "null"
        invokeMessage.browserView?.bridgeInvoker
            ?.evaluate("javascript:window.Fusion&&Fusion.callback(${JSONObject.quote(id)},$data);")
    }
}
