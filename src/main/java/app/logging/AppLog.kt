/*
 * Static helpers, callable from Java, that return the app context held by ApiFactory, pass error
 * and warning messages with an optional throwable to ApiLogManager, and register listeners with
 * the ApiManager singleton.
 */
package app.logging

import android.content.Context
import com.didi.sdk.business.api.ApiCallbacks
import com.didi.sdk.business.api.ApiFactory
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.ApiManager

class AppLog {
    companion object {

        @JvmStatic
        fun getContext(): Context {
            return ApiFactory.getFactory().appContext
        }

        @JvmStatic
        @JvmOverloads
        fun error(msg: String?,tr: Throwable? = null){
            ApiLogManager.l().e(msg, tr)
        }

        @JvmStatic
        @JvmOverloads
        fun warn(msg: String?,tr: Throwable? = null){
            ApiLogManager.l().w(msg, tr)
        }

        @JvmStatic
        fun addListener(listener: ApiCallbacks.Listener){
            ApiManager.getInstance().addListener(listener)
        }

    }

}
