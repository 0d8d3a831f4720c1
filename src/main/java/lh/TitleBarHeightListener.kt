/*
 * Callback that receives a new title bar height as an integer.
 */
package lh

interface TitleBarHeightListener {
    fun onTitleBarHeightChanged(height: Int)
}
