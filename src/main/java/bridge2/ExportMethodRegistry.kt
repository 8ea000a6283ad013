/*
 * Maps bridge method names to the class and reflective Method implementing them, taken from public
 * methods of the given classes annotated with BridgeMethod, one key per annotation value. The map
 * is filled lazily by toJsonArray alone, so the find methods return null until it has run.
 */
package bridge2

import java.lang.reflect.Method
import org.json.JSONArray

/**

 * @description: 注册实现类，得到所有 method 实现方法
 */
class ExportMethodRegistry(
    val ExportModuleName: String,
    private val clzSet: Set<Class<*>>
) {
    private val mClzMethods = mutableMapOf<String, Pair<Class<*>, Method>>()

    fun findMethod(methodName: String): Method? {
        return mClzMethods[methodName]?.second
    }

    fun findClass(methodName: String): Class<*>? {
        return mClzMethods[methodName]?.first
    }

    fun getClassAndMethod(methodName: String): Pair<Class<*>, Method>? {
        return mClzMethods[methodName]
    }

    private fun collectMethods() {
        for (clz in clzSet) {
            for (method in clz.methods) {
                val methodAnnotation = method.getAnnotation(BridgeMethod::class.java)
                methodAnnotation?.value?.let { annotationValues ->
                    for (value in annotationValues) {
                        // A name declared more than once keeps the last pair found, which depends
                        // on set and reflection iteration order.
                        mClzMethods[value] = Pair(clz, method)
                    }
                }
            }
        }
    }

    fun toJsonArray(): JSONArray {
        val jsonArray = JSONArray()
        if (mClzMethods.isEmpty()) {
            collectMethods()
        }
        for (name in mClzMethods.keys) {
            jsonArray.put(name)
        }
        return jsonArray
    }

}
