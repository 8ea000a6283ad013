/*
 * Callback interface that is handed a title bar's new height.
 */
package home

interface TitleBarListener {

    fun onTitleBarHeightChanged(height: Int)

}
