/*
 * Plain holders. Item and Action expose their constructor values as Java fields, and every field
 * except type may be null.
 */
package model

/**
 * 状态检测结果：每项一个检测类型、标题、说明，以及可选的处理按钮（文字与链接）
 */
class DetectionInfo {

    class Item(
        @JvmField val type: Int,
        @JvmField val title: String?,
        @JvmField val content: String?,
        @JvmField val action: Action?
    )

    class Action(@JvmField val text: String?, @JvmField val link: String?)
}
