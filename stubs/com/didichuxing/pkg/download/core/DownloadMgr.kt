package com.didichuxing.pkg.download.core

/**
 * Stand-in for the package-download SDK's manager: only its executor's download arguments, whose
 * environment name comes from the system property [ENV_PROPERTY] ("release" when unset).
 */
object DownloadMgr {

    const val ENV_PROPERTY = "pkgdownload.env"

    @JvmField
    val downloadExecutor = DownloadExecutor()

    class DownloadExecutor {
        @JvmField
        val downloadArgs = DownloadArgs()
    }

    class DownloadArgs {
        fun getEnv(): Any = System.getProperty(ENV_PROPERTY, "release")
    }
}
