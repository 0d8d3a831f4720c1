/*
 * Callback receiving an event key and a map of its details.
 */
package dx

interface DownloadListener {
    fun onEvent(key:String, info:Map<String, Any>)
}
