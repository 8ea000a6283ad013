/*
 * Compares two JSON strings by their parsed structure rather than raw text, and returns false and
 * logs an error when parsing fails. compareJson parses both sides as objects and strips the
 * log_data object from each quick_links entry first, so differences there are ignored.
 * compareJsonString skips parsing when references, lengths or text already decide the result.
 * compareAsync runs compareJsonString on an IO thread.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApiLogManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Json对比工具类
 */
object FastJsonComparator {
    
    /**
     * One Gson instance is reused by all calls, since Gson can be shared between threads.
     */
    private val gson = Gson()

    /**
     * 快速对比两个Json字符串，对比前会移除quick_links中各项的log_data
     * @param json1 第一个Json字符串
     * @param json2 第二个Json字符串
     * @return true如果两个Json相同，false否则
     */
    fun compareJson(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false

        return try {
            val element1 = gson.fromJson(json1, JsonObject::class.java)
            val element2 = gson.fromJson(json2, JsonObject::class.java)


            // Changes only the freshly parsed trees, so two payloads that differ only in
            // quick_links[0].log_data compare equal.
            removeLogData(element1)
            removeLogData(element2)

            // 直接比较JsonElement对象
            element1 == element2
        } catch (e: Exception) {
            ApiLogManager.getLogger().error("FastJsonComparator", "json对比失败: ${e.message}")
            false
        }
    }
    
    /**
     * 异步快速对比两个Json字符串
     * @param json1 第一个Json字符串
     * @param json2 第二个Json字符串
     * @return true如果两个Json相同，false否则
     */
    suspend fun compareAsync(json1: String?, json2: String?): Boolean = withContext(Dispatchers.IO) {
        // Delegates to compareJsonString, not compareJson, so log_data inside quick_links still
        // counts here.
        compareJsonString(json1, json2)
    }
    
    /**
     * 快速比较两个JSON字符串（字符串比较优化）
     * @param str1 第一个JSON字符串
     * @param str2 第二个JSON字符串
     * @return true如果两个JSON字符串相同，false否则
     */
    fun compareJsonString(str1: String?, str2: String?): Boolean {
        if (str1 === str2) return true
        if (str1 == null || str2 == null) return false
        
        // 长度不同直接返回false，避免解析
        if (str1.length != str2.length) return false
        
        // 内容完全相同时直接返回，避免解析
        if (str1 == str2) return true
        
        return try {
            // 解析并比较JSON对象
            val element1 = gson.fromJson(str1, JsonElement::class.java)
            val element2 = gson.fromJson(str2, JsonElement::class.java)
            // Structural equality ignores the order of object keys but not the order of array
            // elements.
            element1 == element2
        } catch (e: Exception) {
            ApiLogManager.getLogger().error("FastJsonComparator", "json字符串对比失败")
            false
        }
    }
    

    // 移除quick_links中各项的log_data对象，使其不参与对比
    private fun removeLogData(jsonObj: JsonObject){
        try {
            // A missing key yields null and is skipped. A non-array value throws, and the
            // exception is only logged.
            val quickLinks = jsonObj.getAsJsonArray("quick_links")
            quickLinks?.forEach { item ->
                if (item.isJsonObject) {
                    val linkObj = item.asJsonObject
                    val logData = linkObj.get("log_data")
                    if (logData != null && logData.isJsonObject) {
                        linkObj.remove("log_data")
                    }
                }
            }
        }catch (e: Exception) {
            ApiLogManager.getLogger().error("FastJsonComparator", "json字符串对比失败")
        }
    }
    
}
