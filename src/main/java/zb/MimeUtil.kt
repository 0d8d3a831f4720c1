/*
 * Drops the fragment, then the query, takes the last path segment and looks up its final extension
 * case-insensitively. "a/b.PNG?v=1#top" gives image/png, while "archive.tar.gz" looks up "gz" and
 * gives null.
 */
package zb

/** The mime type of a URL, from the extension of its path; null when unknown. */
object MimeUtil {
    private val types = mapOf(
        "html" to "text/html", "htm" to "text/html", "js" to "application/javascript",
        "css" to "text/css", "json" to "application/json", "png" to "image/png",
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp",
        "svg" to "image/svg+xml", "ico" to "image/x-icon", "woff" to "font/woff",
        "woff2" to "font/woff2", "ttf" to "font/ttf"
    )

    @JvmStatic
    fun getMimeType(url: String): String? {
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        // A name without a dot, such as the end of "a/b" or an empty segment after a trailing "/",
        // has no extension to look up.
        if (!name.contains('.')) return null
        return types[name.substringAfterLast('.').lowercase()]
    }
}
