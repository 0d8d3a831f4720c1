/*
 * buildClassInfo sorts the names and joins them with newlines; encode gzips the UTF-8 bytes of
 * such a string, so callers run the two in that order.
 */
package cx

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Packs class names for a coverage report: one sorted name a line, gzip-compressed. */
object ClassInfoCodec {
    @JvmStatic
    fun buildClassInfo(classNames: Set<String>): String = classNames.sorted().joinToString("\n")

    @JvmStatic
    fun encode(classInfo: String): ByteArray {
        val out = ByteArrayOutputStream()
        // Closing the gzip stream through use writes its trailer before the buffer is read on the
        // next line.
        GZIPOutputStream(out).use { it.write(classInfo.toByteArray(Charsets.UTF_8)) }
        return out.toByteArray()
    }
}
