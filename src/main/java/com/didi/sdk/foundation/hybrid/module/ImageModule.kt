/*
 * Turns a page's base64 image into a PNG entry through the activity's ContentResolver and answers
 * the page exactly once, whichever path is taken.
 */
package com.didi.sdk.foundation.hybrid.module

import android.content.ContentValues
import android.provider.MediaStore
import android.util.Base64
import bridge.JsCallback
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import org.json.JSONObject

/** Saves a page's image to the photo gallery. */
class ImageModule(private val container: HybridContainer) {

    /**
     * Decodes the base64 "image" (a data: URL prefix is allowed) and stores it as a PNG in the
     * gallery; the callback gets {"errno":0} when saved, else {"errno":1}.
     */
    fun saveImage(params: JSONObject, callback: JsCallback?) {
        val saved = try {
            // substringAfter returns the whole string when the marker is absent, so both
            // "data:image/png;base64,AAAA" and plain "AAAA" decode from "AAAA"; a missing key
            // gives an empty string.
            val data = params.optString("image").substringAfter("base64,")
            val bytes = Base64.decode(data, Base64.DEFAULT)
            val resolver = container.activity?.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val uri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // use returns Unit after writing, so the null check passes only when openOutputStream
            // gave a stream; empty bytes, a missing activity or a failed insert make saved false.
            bytes.isNotEmpty() && uri != null && resolver?.openOutputStream(uri)?.use { it.write(bytes) } != null
        } catch (e: Exception) {
            false
        }
        callback?.onCallBack(JSONObject().put("errno", if (saved) 0 else 1))
    }
}
