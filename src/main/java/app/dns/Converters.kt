/*
 * Converts lists of IP records, string lists and string-keyed maps into JSON text with Gson for
 * Room columns, and parses stored text back into those types through JsonParser. Each to/from pair
 * must agree on shape for values to round-trip.
 */
package app.dns

import androidx.room.TypeConverter
import app.network.JsonParser
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters that store lists and maps as JSON text.
 */
class Converters {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromIpRecordList(list: List<IpRecord>?): String {
            // A null list is stored as an empty string rather than as JSON, and each call builds a
            // new Gson instance.
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun fromStringList(list: List<String>?): String {
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun fromMap(map: Map<String, Any?>?): String {
            return map?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun toStringList(s: String?): List<String> {
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime,
            // which a plain class literal would lose to type erasure.
            val type = object : TypeToken<List<String>>() {}.getType()
            // Only a null column takes the fallback and returns a new empty ArrayList.
            return s?.let { JsonParser.parseList(it, type) } ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun toMap(s: String?): HashMap<String, Any> {
            return s?.let { JsonParser.parseMap(it) } ?: HashMap()
        }

        @JvmStatic
        @TypeConverter
        fun toIpRecordList(s: String?): List<IpRecord> {
            val type = object : TypeToken<List<IpRecord>>() {}.getType()
            return s?.let { JsonParser.parseList(it, type) } ?: ArrayList()
        }
    }
}
