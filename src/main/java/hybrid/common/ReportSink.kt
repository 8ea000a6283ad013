package hybrid.common

/** Where a page's report settings go. */
interface ReportSink : TagSource {
    fun setAllowReporting(allowReporting: Boolean)
    fun setReport(report: Boolean)
    fun setRecording(recording: Boolean)
}
