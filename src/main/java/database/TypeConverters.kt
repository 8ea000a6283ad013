package database

import androidx.room.TypeConverter
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.JsonUtils

/**
 * Room type converters that store lists and maps as JSON strings.
 * A null value is stored as an empty string. A null or unparsable string is read back as an empty collection.
 */
class TypeConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun stringListToJson(value: List<String>?): String = value?.let { Gson().toJson(it) } ?: ""

        @TypeConverter
        @JvmStatic
        fun jsonToStringList(value: String?): List<String> {
            // The anonymous TypeToken subclass keeps the element type, which erasure would drop,
            // so Gson builds List<String> rather than a raw list.
            val type = object : TypeToken<List<String>>() {}.type
            return value?.let { JsonUtils.fromJson<List<String>>(it, type) } ?: ArrayList()
        }

        @TypeConverter
        @JvmStatic
        fun mapToJson(value: Map<String, Any?>?): String = value?.let { Gson().toJson(it) } ?: ""

        @TypeConverter
        @JvmStatic
        fun jsonToMap(value: String?): HashMap<String, Any> = value?.let { JsonUtils.parseMap(it) } ?: HashMap()

        @TypeConverter
        @JvmStatic
        fun ipRecordsToJson(value: List<IpRecord>?): String = value?.let { Gson().toJson(it) } ?: ""

        @TypeConverter
        @JvmStatic
        fun jsonToIpRecords(value: String?): List<IpRecord> {
            // Captures List<IpRecord> so entries come back as IpRecord objects.
            val type = object : TypeToken<List<IpRecord>>() {}.type
            return value?.let { JsonUtils.fromJson<List<IpRecord>>(it, type) } ?: ArrayList()
        }
    }
}
