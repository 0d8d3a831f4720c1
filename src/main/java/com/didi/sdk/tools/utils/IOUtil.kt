/*
 * Provides I/O helpers: buffered stream copying, turning a Uri into a file path, reading a text
 * file, deleting files by modification time, writing bytes or streams to a path, and opening or
 * closing streams without throwing. readTextFile goes through readTextAndClose into readText.
 * writeBytesToPath wraps its bytes in a stream and passes them to writeStreamToPath, which relies
 * on copy. Most failures are reported as null or false instead of being thrown.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    companion object {
        /**
         * Copy [InputStream] content to [OutputStream] using buffer.
         * @return number of bytes copied
         */
        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            try {
                val buffer = ByteArray(8192)
                var count = 0
                var n: Int
                // read returns -1 at end of stream, and only the first n bytes are new; for a
                // 10000-byte input the loop writes 8192 and then 1808, returning 10000.
                while (`in`.read(buffer).also { n = it } != -1) {
                    count += n
                    out.write(buffer, 0, n)
                }
                return count
            } finally {
                // The flush in finally pushes out bytes already written even when a read or write
                // throws; neither stream is closed, so the caller still owns both.
                out.flush()
            }
        }

        /**
         * 通过uri获取文件的绝对路径
         *
         * @return 如果是文件路径，返回的就是"/storage/emulated/0/1598/xx.jpg"
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // A file-scheme Uri already carries its path, so no content query is made.
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return uri.path
            }
            var path: String? = null
            val cursor = context.contentResolver
                .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            // use closes the cursor; a null cursor or an empty result leaves path null.
            cursor?.use {
                if (it.moveToFirst()) {
                    // The file path is the _data column of the first row.
                    path = it.getString(0)
                }
            }
            return path
        }

        @JvmStatic
        fun readTextFile(path: String): String? {
            // Any exception, such as a missing file, becomes null; otherwise the text is returned
            // trimmed.
            return runCatching {
                readTextAndClose(FileReader(path))?.trim()
            }.getOrNull()
        }

        private fun readText(reader: Reader): String {
            val buffer = CharArray(1024)
            val writer = StringWriter()
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
            return writer.toString()
        }

        private fun readTextAndClose(reader: Reader): String {
            // use closes the reader even if reading throws.
            return reader.use { readText(it) }
        }
    }

    class File2 {
        companion object {
            @JvmStatic
            fun deleteMatching(file: File?, acceptAction: (lastModified: Long) -> Boolean) {
                // Null or missing files are ignored; directories are walked recursively, but only
                // plain files are ever deleted, so the directories themselves remain.
                file?.takeIf { it.exists() }?.let {
                    if (it.isDirectory) {
                        it.listFiles()?.forEach { file ->
                            deleteMatching(file, acceptAction)
                        }
                    } else {
                        deleteFileIf(it, acceptAction)
                    }
                }
            }

            @JvmStatic
            private fun deleteFileIf(file: File, acceptAction: (lastModified: Long) -> Boolean) {
                // The predicate gets the last-modified time in milliseconds; the result of delete
                // is ignored.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }

            /**
             * write bytes to the uri
             */
            @JvmStatic
            fun writeBytesToUri(uri: Uri, data: ByteArray?) {
                // Only the Uri path is used, so the bytes go to that local file path.
                val path = uri.path
                var bs: BufferedOutputStream? = null
                try {
                    // If opening fails with an IOException, bs stays null and nothing is written.
                    bs = BufferedOutputStream(FileOutputStream(path))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    if (bs != null) {
                        bs.write(data)
                        bs.flush()
                        bs.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closes the stream when write or flush threw before the close in the try
                        // block.
                        bs?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            @JvmStatic
            fun writeBytesToPath(bytes: ByteArray?, fileName: String?): Boolean {
                // Null bytes produce a null stream, which makes the result false.
                return writeStreamToPath(bytes?.let { ByteArrayInputStream(it) }, fileName)
            }

            @JvmStatic
            fun writeStreamToPath(`in`: InputStream?, fileName: String?): Boolean {
                `in` ?: return false
                fileName ?: return false
                var result = false
                // success is set once the copy finished, even if closing the file fails afterwards
                runCatching {
                    // use closes the output file; the input stream is left open for the caller.
                    FileOutputStream(fileName).use {
                        copy(`in`, it)
                        result = true
                    }
                }
                return result
            }
        }
    }

    class Stream{
        companion object{
            @JvmStatic
            fun closeSilently(s : Closeable?): Closeable? = s.closeQuietly()

            @JvmStatic
            fun openInputStream3(context: Context, uri: Uri): InputStream?{
                var stream: InputStream? = null
                try {
                    // A FileNotFoundException yields null; other exceptions propagate to the
                    // caller.
                    stream = context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                }
                return stream
            }
        }
    }

}

/** Closes the receiver, ignoring any failure, and returns it. */
fun Closeable?.closeQuietly(): Closeable? = this?.apply {
    // A null receiver returns null without calling close.
    runCatching {
        close()
    }
}
