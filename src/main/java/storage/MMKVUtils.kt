/*
 * Saves download package records as Gson JSON strings in an MMKV store, one entry per package key.
 * initialize must run first: it starts MMKV with the DownloadMgr context, opens the JSON store,
 * copies records over from the older Parcelable store, then opens a debug store. Until then, or if
 * that fails, the store fields stay null, so the null-safe calls read and write nothing. putPkg,
 * getPkg and getAllPkgs log exceptions instead of throwing them.
 */
package storage

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import app.downloadlog.DownloadLog

object MMKVUtils {

    private const val TAG = "MMKVUtils"
    private var mmkvPkgJson: MMKV? = null

    /**
     * 由于老的存储Parcelable方式MMKV存在兼容性问题
     */
    @Deprecated("由于老的存储Parcelable方式MMKV存在兼容性问题", replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson"))
    private var mmkvPkg: MMKV? = null
    var mmkvPkgDebug: MMKV? = null

    fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    /**
     * Returns null if the store is not open; keys whose value cannot be parsed are left out of the
     * map.
     */
    fun getAllPkgs(): HashMap<String, UpdateBean.PkgsBean>? {
        val strings = mmkvPkgJson?.allKeys()
        if (strings != null) {
            val map = HashMap<String, UpdateBean.PkgsBean>()
            try {
                for (key in strings) {
                    val pkgsBean = getPkg(key)
                    if (pkgsBean != null) {
                        map[key] = pkgsBean
                    }
                }
            } catch (e: Exception) {
                DownloadLog.error("MMKVUtils getAllPkg 失败：", e)
            }
            return map
        }
        return null
    }

    /**
     * 将老的包信息进行转移存储到新的MMKVJsonId
     */
    private fun migrateLegacyPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val pkgs = mmkvPkgJson?.allKeys()
        val strings = mmkvPkg?.allKeys()
        // Runs only when the new store is empty and the old one is not, and the old one is cleared
        // afterwards, so the copy happens once.
        if (pkgs.isNullOrEmpty() && !strings.isNullOrEmpty()) {
            for (key in strings) {
                var pkgsBean: UpdateBean.PkgsBean? = null
                try {
                    // A record that fails to decode is only printed, and it is dropped when the
                    // old store is cleared below.
                    pkgsBean = mmkvPkg?.decodeParcelable(key, UpdateBean.PkgsBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (pkgsBean != null) {
                    putPkg(pkgsBean)
                    DownloadLog.info("transfer迁移成功：$pkgsBean")
                }
            }
            mmkvPkg?.clearAll()
        }
    }

    fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }

    // 初始化
    fun initialize(): String? {
        var errorMsg: String ?
        try {
            MMKV.initialize(DownloadMgr.getContext())
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            // Must come after mmkvPkgJson is opened, because putPkg writes the migrated records
            // into it.
            this.migrateLegacyPkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            errorMsg = null
        } catch (th: Throwable) {
            th.printStackTrace()
            errorMsg = th.localizedMessage
        }

        return errorMsg
    }

    fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                val pkgBeanJson = Gson().toJson(pkgsBean) ?: ""
                mmkvPkgJson?.encode(pkgsBean.key, pkgBeanJson)
            }
        } catch (e: Exception) {
            DownloadLog.error("MMKVUtils putPkg 失败：", e)
        }
    }

    fun getPkg(key: String): UpdateBean.PkgsBean? {
        try {
            if (!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                // A missing key gives a null string, which Gson turns into a null result.
                return Gson().fromJson<UpdateBean.PkgsBean>(json, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            DownloadLog.error("MMKVUtils putPkg getPkg：", e)
        }
        return null
    }
}
