/*
 * Maps each name listed in a BridgeExport annotation on the public methods of the given classes to
 * its class and method. The map is filled lazily, and only getMethodNames starts the scan, so
 * findClass, findMethod and getMethodEntry return null until it has run once.
 */
package bridge

import java.lang.reflect.Method
import org.json.JSONArray

class MethodRegistry (
    val ExportModuleName: String,
    private val clzSet: Set<Class<*>>,
) {
    private val mClzMethods = mutableMapOf<String, Pair<Class<*>, Method>>()

    private fun scanMethods() {
        clzSet.forEach { clz ->
            clz.methods.forEach { method ->
                method.getAnnotation(BridgeExport::class.java)?.value?.forEach { methodName ->
                    mClzMethods[methodName] = clz to method
                }
            }
        }
    }

    fun findClass(methodName: String): Class<*>? {
        return mClzMethods[methodName]?.first
    }

    fun getMethodNames(): JSONArray {
        val ret = JSONArray()
        if(mClzMethods.isEmpty()) {
            scanMethods()
        }
        mClzMethods.keys.forEach { ret.put(it) }
        return ret
    }

    fun findMethod(methodName: String): Method? {
        return mClzMethods[methodName]?.second
    }

    fun getMethodEntry(methodName: String): Pair<Class<*>, Method>? {
        return mClzMethods[methodName]
    }
}
