/*
 * Builds the on-disk locations for downloaded packages: a cache root and a separate temp root,
 * each under external app storage when available or the internal files dir otherwise. Package dirs
 * nest under an optional type folder and then the key, and the temp side also names the pkgs.zip
 * archive. Each root is resolved once and stored in a field, so later calls reuse the same path.
 */
package app.download

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object DownloadPaths {
    /**
     * Empty means not yet resolved; getCacheDir fills it on its first call.
     */
    private var cacheDir = ""
    private var tempCacheDir = ""

    internal fun getCacheDir(context: Context): String {
        if (TextUtils.isEmpty(cacheDir)) {
            // Prefer external app storage, fall back to internal files dir
            val dir = context.getExternalFilesDir("pkgdownload") ?: File(context.filesDir, "pkgdownload")
            cacheDir = dir.getAbsolutePath()
        }
        return cacheDir
    }

    fun getPkgDir(pkg: UpdateBean.PkgsBean): File {
        // With type "res" and key "k" this gives <root>/res/k, while a null or empty type gives
        // <root>/k.
        return if (!TextUtils.isEmpty(pkg.type)) {
            getCacheFile(pkg.type + File.separator + pkg.getKey())
        } else {
            getCacheFile(pkg.getKey())
        }
    }

    private fun getCacheFile(fileRelativePath: String): File {
        // Resolves the root through the Application from DownloadMgr, so callers need no Context
        // of their own.
        return File(getCacheDir(DownloadMgr.getAppliction()), fileRelativePath)
    }

    internal fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(tempCacheDir)) {
            val dir = context.getExternalFilesDir("pkgsdownload_temp") ?: File(context.filesDir, "pkgsdownload_temp")
            tempCacheDir = dir.getAbsolutePath()
        }
        return tempCacheDir
    }

    internal fun getTempPkgDir(pkg: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(pkg.type)) {
            getTempCacheFile(pkg.type + File.separator + pkg.getKey())
        } else {
            getTempCacheFile(pkg.getKey())
        }
    }

    internal fun getPkgsZip(pkg: UpdateBean.PkgsBean): File {
        return File(getTempPkgDir(pkg), "pkgs.zip")
    }

    private fun getTempCacheFile(fileRelativePath: String): File {
        return File(getTempCacheDir(DownloadMgr.getAppliction()), fileRelativePath)
    }
}
