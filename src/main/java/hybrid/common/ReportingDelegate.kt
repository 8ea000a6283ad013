/*
 * Wraps another ReportSink and forwards each of the three flag setters and the tag read straight
 * to it, keeping no state of its own.
 */
package hybrid.common

class ReportingDelegate(private val delegate: ReportSink) :
    ReportSink {
    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }

    override fun setReport(report: Boolean) {
        delegate.setReport(report)
    }

    override fun setRecording(recording: Boolean) {
        delegate.setRecording(recording)
    }

    override val tag: Any?
        get() = delegate.tag
}
