package com.didi.sdk.foundation.tools

import android.content.Context
import app.util.AppContextHolder

/** The app context (app.util.AppContextHolder holds it). */
class ContextHolder {
    companion object {
        @JvmStatic
        fun getContext(): Context = AppContextHolder.getAppContext()
    }
}
