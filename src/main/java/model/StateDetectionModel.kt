/*
 * Holds one item's id, title, subtitle and optional button as read-only values behind accessor
 * functions; any value but the id may be null.
 */
package model

/**
 * 状态检测的一项：编号、标题、副标题与按钮
 */
class StateDetectionModel {

    class Item(private val id: Int, private val title: String?, private val subtitle: String?, private val button: Button?) {
        fun id(): Int = id
        fun title(): String? = title
        fun subtitle(): String? = subtitle
        fun button(): Button? = button
    }

    class Button(private val text: String?) {
        fun text(): String? = text
    }
}
