package manager

/** The host's hooks into how the watermark view is added; none unless a host sets them. */
object ProtocolManager {
    /** useApplicationContext: build the view on the application; minHeightDiff: dp, -1 for no height check. */
    class HookProtocol(val useApplicationContext: Boolean, val minHeightDiff: Int)

    @Volatile
    var hookProtocol: HookProtocol? = null
}
