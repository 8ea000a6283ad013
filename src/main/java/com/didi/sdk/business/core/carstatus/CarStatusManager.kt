package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.ApiLogManager

/**
 * 司机的在线状态（出车/收车），以及最近一次状态改变的原因
 */
class CarStatusManager private constructor() {

    @Volatile
    private var online = false

    /** Why the last change was asked for (99: forced offline). */
    var lastChangeReason = 0
        private set

    fun isOnline(): Boolean = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    /**
     * Changes the online state for [source] and [reason]; the flags tell whether the driver is told,
     * a dialog is shown and a face check is needed, and are logged with the change.
     */
    fun changeOnlineStatus(online: Boolean, source: Int, reason: Int, notify: Boolean,
                           showDialog: Boolean, needFaceCheck: Boolean, extra: Any?) {
        setOnline(online)
        lastChangeReason = reason
        ApiLogManager.getLogger().info("CarStatusManager",
            "online=$online source=$source reason=$reason notify=$notify dialog=$showDialog face=$needFaceCheck extra=$extra")
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = INSTANCE
    }
}
