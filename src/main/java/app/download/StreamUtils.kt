/*
 * Drains and copies streams through fixed-size buffers, and closes streams while ignoring
 * failures. readBytes and readString fill an ExposedByteArrayOutputStream through
 * copyStreamBuffered, presized from a hint or available(). readString decodes straight from the
 * backing array without copying it first. The read and copy methods never close their streams;
 * callers can use closeQuietly or flushAndClose for that.
 */
package app.download

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlin.math.max

internal object StreamUtils {
    const val DEFAULT_BUFFER_SIZE = 8192

    val emptyBytes = ByteArray(0)

    @JvmOverloads
    @Throws(IOException::class)
    internal fun readBytes(stream: InputStream, size: Int = stream.available()): ByteArray {
        // max(0, size) keeps a negative hint out of the constructor, which rejects negative
        // capacities.
        val output = ExposedByteArrayOutputStream(max(0, size))
        copyStreamBuffered(stream, output)
        return output.toByteArray()
    }

    @JvmOverloads
    @Throws(IOException::class)
    internal fun readString(
        stream: InputStream,
        size: Int = stream.available(),
        charsetName: String = "UTF-8"
    ): String {
        val output = ExposedByteArrayOutputStream(max(0, size))
        // A positive hint also sets the chunk size, so a hint of 100 reads 100 bytes at a time;
        // zero or less uses 8192.
        copyStreamBuffered(stream, output, if (size <= 0) DEFAULT_BUFFER_SIZE else size)
        // Only the first size() bytes are decoded, because the backing array can be longer than
        // what was written.
        return String(output.buffer, 0, output.size(), Charset.forName(charsetName))
    }

    @JvmOverloads
    @Throws(IOException::class)
    internal fun copyStreamBuffered(
        inputStream: InputStream,
        outputStream: OutputStream,
        bufferSize: Int = DEFAULT_BUFFER_SIZE
    ) {
        val buf = ByteArray(bufferSize)
        var read: Int
        while (inputStream.read(buf).also { read = it } != -1) {
            outputStream.write(buf, 0, read)
        }
    }

    internal fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: Exception) {
            }
        }
    }

    internal fun flushAndClose(stream: OutputStream?) {
        if (stream != null) {
            // Flush and close are tried separately, so a failed flush still lets close run.
            try {
                stream.flush()
            } catch (ignored: IOException) {
            }
            try {
                stream.close()
            } catch (ignored: IOException) {
            }
        }
    }

    @Throws(IOException::class)
    internal fun copyStreamWithBuffer(inputStream: InputStream, outputStream: OutputStream, buffer: ByteArray?) {
        // A null buffer falls back to a fresh 8192-byte one.
        if (buffer == null) {
            copyStreamBuffered(inputStream, outputStream)
        } else {
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
        }
    }

    class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        // 获取 ByteArrayOutputStream 的内部缓冲区（不复制）
        val buffer: ByteArray
            get() = buf

        // 重写以提供更高效的 toByteArray（避免不必要的复制）
        @Synchronized
        override fun toByteArray(): ByteArray {
            val length = count
            // An exactly full array is returned as is; otherwise a trimmed copy is made, so a
            // count of 10 in a 32-byte array gives a new 10-byte array.
            val copy = if (length == buf.size) buf else super.toByteArray()
            return copy
        }
    }
}
