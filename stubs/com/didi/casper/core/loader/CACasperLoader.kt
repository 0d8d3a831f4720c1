// Stand-in for the outside dynamic-card SDK's loader (com.didi.casper.core.loader.CACasperLoader): fetches a card
// template from the URL registered for its id (with the parameters as query) into the template cache; null when
// no URL or cache is set or the fetch fails.
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.CACasperEvents
import com.didi.casper.core.loader.cache.CACasperCache
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

object CACasperLoader {

    private val urls = ConcurrentHashMap<String, String>()

    fun register(id: String, url: String) {
        urls[id] = url
    }

    fun registeredIds(): List<String> = urls.keys.toList()

    fun download(id: String?, params: Map<String, Any?>): File? {
        if (id.isNullOrEmpty()) return null
        val base = urls[id] ?: return null
        val target = CACasperCache.fileFor(id) ?: return null
        val query = params.filterValues { it != null }.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        val url = if (query.isEmpty()) base else base + (if (base.contains('?')) "&" else "?") + query
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            target.parentFile?.mkdirs()
            val temp = File(target.path + ".tmp")
            connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            if (temp.renameTo(target)) target else null
        } catch (e: Exception) {
            CACasperEvents.log(e)
            null
        } finally {
            connection?.disconnect()
        }
    }
}
