/*
 * Thin forwarders: the id argument becomes the type attribute of DetectionReporter's show and
 * click events.
 */
package tracking

import report.DetectionReporter

/**
 * 状态检测列表的埋点，同 [DetectionReporter]
 */
object Tracker {

    @JvmStatic
    fun trackShow(source: Int, id: Int) = DetectionReporter.reportShow(source, id)

    @JvmStatic
    fun trackClick(source: Int, id: Int, buttonText: String) = DetectionReporter.reportClick(source, id, buttonText)
}
