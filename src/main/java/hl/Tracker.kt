/*
 * Passes exposure and click events unchanged to DetectionReporter, so they follow its reporting.
 */
package hl

import report.DetectionReporter

/**
 * 状态确认列表的埋点，同 [DetectionReporter]
 */
object Tracker {

    @JvmStatic
    fun reportExpose(source: Int, type: Int) = DetectionReporter.reportShow(source, type)

    @JvmStatic
    fun reportClick(source: Int, type: Int, buttonText: String) = DetectionReporter.reportClick(source, type, buttonText)
}
