/*
 * Decides whether two JSON strings hold the same data by comparing parsed Gson trees rather than
 * raw text. compareAsync runs compareJsonElements on the IO dispatcher. compareJsonElements tries
 * cheap reference, null, length and text checks before parsing. compareJsonObjects parses both
 * strings as objects and first strips log_data from quick_links entries through removeLogData. Any
 * parse failure is logged and counts as unequal, and the only shared state is one Gson instance.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApiLog
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FastJsonComparator {

    private val gson = Gson()

    /**
     * 异步就行json对比
     */
    suspend fun compareAsync(json1: String?, json2: String?): Boolean {
        return withContext(Dispatchers.IO) {
            compareJsonElements(json1, json2)
        }
    }

    /**
     * Json 对象对比
     */
    fun compareJsonObjects(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false

        try {
            val jsonObj1 = gson.fromJson(json1, JsonObject::class.java)
            val jsonObj2 = gson.fromJson(json2, JsonObject::class.java)

            // Empty input parses to null, so these assertions throw into the catch and the method
            // returns false.
            removeLogData(jsonObj1!!)
            removeLogData(jsonObj2!!)

            return jsonObj1 == jsonObj2
        } catch (e: Exception) {
            ApiLog.get().error("FastJsonComparator", "json对比失败: ${e.message}")
            return false
        }
    }

    /**
     * Json 字符串对比法
     */
    fun compareJsonElements(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false
        // Unequal lengths return false without parsing, so only same-length texts, such as
        // {"a":1,"b":2} and {"b":2,"a":1}, reach the tree comparison below.
        if (json1.length != json2.length) return false
        if (json1 == json2) return true

        try {
            val element1: JsonElement = gson.fromJson(json1, JsonElement::class.java)
            val element2: JsonElement = gson.fromJson(json2, JsonElement::class.java)

            return element1 == element2
        } catch (e: Exception) {
            ApiLog.get().error("FastJsonComparator", "json字符串对比失败")
        }
        return false
    }

    /**
     * Edits the parsed tree in place. A quick_links that is not an array throws, is only logged,
     * and leaves the object unchanged.
     */
    private fun removeLogData(jsonObj: JsonObject) {
        try {
            val quickLinksArray = jsonObj.getAsJsonArray("quick_links")
            if (quickLinksArray != null) {
                for (i in 0 until quickLinksArray.size()) {
                    val item = quickLinksArray[i]
                    if (item.isJsonObject) {
                        val itemObj = item.asJsonObject
                        val logDataElement = itemObj.get("log_data")
                        if (logDataElement != null && logDataElement.isJsonObject) {
                            itemObj.remove("log_data")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ApiLog.get().error("FastJsonComparator", "json字符串对比失败")
        }
    }
}
