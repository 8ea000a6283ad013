/*
 * Finds which traced class names are not yet in a string set stored in MMKV, reports only those as
 * compressed Base64 events, and then adds them to that set. The unseen set goes out in one report,
 * or in chunks of at most maxReportCount. Every batch shares and extends the same cache set and
 * rewrites it to MMKV. trackClasses is independent and only times a ClassInfoTracker call.
 */
package lib.coverage

import android.util.Base64
import bx.ClassInfoTracker
import com.tencent.mmkv.MMKV
import dx.CoverageConfig
import fx.compress
import fx.encodeClassSet
import app.stats.CoverageEventReporter
import hx.CoverageLogger

object CoverageReporter {
    const val TAG = "jvmti_coverage"
    const val maxReportCount = 2000
    const val REPORTED_CACHE_KEY = "reported_cache_key"

    /**
     * Reports classes that were not reported before, in chunks of at most [maxReportCount].
     */
    fun reportUnseenClasses(dataList: List<String>, mmkv: MMKV) {
        val startTime = System.currentTimeMillis()
        CoverageLogger.getInstance().log(TAG, "trace class size: ${dataList.size}")
        // Falls back to an empty mutable set when nothing has been stored under the key yet.
        val reportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        // A hash set drops duplicate names from dataList, so each class is reported at most once
        // per call.
        val needReportData = hashSetOf<String>()
        for (data in dataList) {
            if (!reportedClassCache.contains(data)) {
                needReportData.add(data)
            }
        }
        CoverageLogger.getInstance().log(TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            // For example, 4500 unseen names produce three batches of 2000, 2000 and 500.
            if (needReportData.size > maxReportCount) {
                val chunks = splitIntoChunks(needReportData, maxReportCount)
                for ((index, item) in chunks.withIndex()) {
                    CoverageLogger.getInstance().log(
                        TAG,
                        "分片上传 ---> index: ${index + 1} total: ${chunks.size}"
                    )
                    reportBatch(item, mmkv, reportedClassCache)
                }
            } else {
                reportBatch(needReportData, mmkv, reportedClassCache)
            }
        }
        CoverageLogger.getInstance().log(
            TAG,
            "handle and report class info cost: ${System.currentTimeMillis() - startTime} ms"
        )
    }

    fun trackClasses(dataList: List<String>) {
        val startTime = System.currentTimeMillis()
        ClassInfoTracker.collectLoadedClasses(dataList)
        CoverageLogger.getInstance().log(TAG, "track class info total cost ${System.currentTimeMillis() - startTime} ms")
    }

    private fun reportBatch(
        data: HashSet<String>,
        mmkv: MMKV,
        alsoReportedClassCache: MutableSet<String>
    ) {
        if (data.isNotEmpty()) {
            CoverageLogger.getInstance().log(TAG, "needReportData count: ${data.size}")
            val reportData = compress(encodeClassSet(data))
            // NO_WRAP keeps the payload on a single line, and the KB figure is the character count
            // divided by 1024.
            val base64String = Base64.encodeToString(reportData, Base64.NO_WRAP)
            CoverageLogger.getInstance().log(
                TAG,
                "reportData（base64String） size: ${base64String.length / 1024f} KB"
            )
            val params = mapOf<String, Any>(
                "ability_coverage_class_info" to base64String,
                "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
                "ability_coverage_version" to CoverageConfig.getVersion()
            )
            CoverageEventReporter.report(params)
            // The cache grows only after the report call returns, and it is persisted after every
            // batch. If a later chunk throws, earlier chunks stay recorded.
            alsoReportedClassCache.addAll(data)
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

    fun splitIntoChunks(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val chunks = mutableListOf<HashSet<String>>()
        val totalItems = classSet.size
        // Rounds up so the remainder gets its own chunk: 4500 / 2000 = 2.25 becomes 3. An empty
        // set yields zero chunks.
        val numberOfChunks = Math.ceil(totalItems.toDouble() / limitSize).toInt()
        for (i in 0 until numberOfChunks) {
            val fromIndex = i * limitSize
            val toIndex = minOf(fromIndex + limitSize, totalItems)
            // The set is not modified while the loop runs, so each toList call keeps the same
            // order and the slices do not overlap.
            chunks.add(HashSet(classSet.toList().subList(fromIndex, toIndex)))
        }
        return chunks
    }
}
