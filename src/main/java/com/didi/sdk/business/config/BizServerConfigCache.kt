package com.didi.sdk.business.config

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * 服务端业务配置的缓存：最近一次下发的配置（JSON 对象），按键取值；缺失或类型不符时给默认值
 */
class BizServerConfigCache {

    @Volatile
    private var config = JsonObject()

    /** Replaces the held config with the one the server sent last. */
    fun update(newConfig: JsonObject?) {
        config = newConfig ?: JsonObject()
    }

    /** The held config as JSON text. */
    fun raw(): String = config.toString()

    private fun primitive(key: String): JsonElement? =
        config.get(key)?.takeIf { it.isJsonPrimitive }

    fun getInt(key: String): Int = getIntValue(key, 0)

    fun getIntValue(key: String, defaultValue: Int): Int =
        runCatching { primitive(key)?.asInt }.getOrNull() ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long =
        runCatching { primitive(key)?.asLong }.getOrNull() ?: defaultValue

    fun getString(key: String): String? = primitive(key)?.asString

    fun getJsonObject(key: String): JsonObject? = config.get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    /** The value under [key] read as [type], or null when missing or of another shape. */
    fun getObject(key: String, type: Type): Any? {
        val value = config.get(key) ?: return null
        return runCatching { Gson().fromJson<Any>(value, type) }.getOrNull()
    }
}
