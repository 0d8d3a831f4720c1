/*
 * Wraps Gson for tolerant JSON parsing. The list and map helpers turn an empty string into null
 * and return an empty collection when Gson throws. A Set extension renders either the whole set as
 * JSON or a preview capped at a given count.
 */
package app.network

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

internal object JsonParser {
    @JvmStatic
    val gson = Gson()

    @JvmStatic
    fun <T> parseList(json: String?, type: Type): List<T> {
        var json = json
        if (TextUtils.isEmpty(json)) json = null
        try {
            return Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList<T>()
        }
    }

    @JvmStatic
    fun Set<String>.formatTop(top: Int) : String {
        // For example, a 5-element set with top 3 gives "top3=" followed by the first three
        // elements as JSON, then the total count 5.
        return if (this.size <= top) {
            gson.toJson(this)
        } else {
            "top$top=${gson.toJson(this.toList().subList(0, top))} ... 共${this.size}个"
        }
    }

    @JvmStatic
    fun <T> parseMap(json: String?): HashMap<String, T> {
        var json = json
        if (TextUtils.isEmpty(json)) json = null
        try {
            val type: Type = object : TypeToken<HashMap<String, T>>() {}.type
            return Gson().fromJson(json, type)
        } catch (e: Exception) {
            return HashMap<String, T>()
        }
    }
}
