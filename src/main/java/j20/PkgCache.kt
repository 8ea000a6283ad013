/*
 * Maps package entries to files under two app directories, a final cache and a temporary staging
 * area. Each directory path is worked out from the DownloadMgr context on first use and then kept
 * in a shared mutable field. A relative path is built as type/key, or just key when type is empty,
 * and resolveInside checks that it stays under its base directory. The zip archive for an entry
 * lives inside that entry's temp path.
 */
package j20

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object PkgCache {
    var cacheDir: String = ""
    var tempCacheDir: String = ""
    fun getCacheFile(dataBean: UpdateBean.PkgsBean): File {
        // With type "a" and key "b" the result is <cacheDir>/a/b, and with an empty type it is
        // <cacheDir>/b.
        return if (!TextUtils.isEmpty(dataBean.type)) {
            resolveFile(dataBean.type.toString() + File.separator + dataBean.key)
        } else {
            resolveFile(dataBean.key)
        }
    }

    fun getPkgsZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        return File(getTempCacheFile(pkgsBean), "pkgs.zip")
    }

    fun getCacheDir(context: Context): String {
        // The path is computed once and reused. getExternalFilesDir returns null when shared
        // storage is unavailable, so app-internal storage is used instead.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = (context.getExternalFilesDir("pkgdownload") ?: File(
                context.filesDir,
                "pkgdownload"
            )).absolutePath
        }
        return cacheDir
    }

    fun getTempCacheFile(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            resolveTempFile(dataBean.type.toString() + File.separator + dataBean.key)
        } else {
            resolveTempFile(dataBean.key)
        }
    }

    fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(tempCacheDir)) {
            tempCacheDir = (context.getExternalFilesDir("pkgsdownload_temp") ?: File(
                context.filesDir,
                "pkgsdownload_temp"
            )).absolutePath
        }
        return tempCacheDir
    }

    fun resolveFile(s: String): File {
        return resolveInside(getCacheDir(DownloadMgr.instance.getContext()), s)
    }

    fun resolveTempFile(s: String): File {
        return resolveInside(getTempCacheDir(DownloadMgr.instance.getContext()), s)
    }

    private fun resolveInside(baseDir: String, s: String): File {
        val base = File(baseDir)
        val file = File(base, s)
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        // Canonical paths resolve "..", so a key such as "../x" ends up beside the base and
        // throws. Appending the separator stops "/base2" from passing as inside "/base".
        if (filePath != basePath && !filePath.startsWith(basePath + File.separator)) {
            throw IllegalArgumentException("Path is outside of $baseDir: $s")
        }
        return file
    }
}
