/*
 * Declares a file chooser, itself a ValueProvider, that maps an activity result code and returned
 * Intent to Uris.
 */
package app.hybrid2

import android.content.Intent
import android.net.Uri

interface FileChooser:ValueProvider {
    fun parseResult(resultCode: Int, data: Intent?):Array<Uri>?

    fun getRequestCode():Int

    fun getTitle():CharSequence?

    fun isMultiple():Boolean

    fun getAcceptTypes():Array<String>?

    fun getIntent():Intent?

    fun getFileName():String?

}
