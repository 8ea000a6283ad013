package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.ForegroundState

/**
 * 应用前后台状态
 */
class AppStateUtil {

    class ForegroundChecker {
        companion object {
            /**
             * True while one of the app's activities is started.
             */
            @JvmStatic
            fun isForeground(context: Context): Boolean =
                ForegroundMonitor.getInstance().state == ForegroundState.FOREGROUND
        }
    }
}
