package fl

/**
 * 状态检测的待确认状态列表
 */
class StateItems {

    /** One state: its type, title, when it was detected (ms) and the action that confirms it. */
    class Item(
        @JvmField val type: Int,
        @JvmField val title: String?,
        @JvmField val time: Long,
        @JvmField val action: Action?
    )

    class Action(@JvmField val text: String?)
}
