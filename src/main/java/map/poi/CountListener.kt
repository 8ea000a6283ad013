/*
 * Callback that receives the new count whenever it changes.
 */
package map.poi

interface CountListener {
    fun onCountChanged(count: Int)
}
