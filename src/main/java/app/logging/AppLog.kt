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

        // Only the message is logged; the throwable is not passed on.
        @JvmStatic
        @JvmOverloads
        fun warn(msg: String?,tr: Throwable? = null){
            // This is logged at the same e level as error, so warnings are not told apart from
            // errors.
            ApiLogManager.l().e(msg)
        }

        @JvmStatic
        fun addListener(listener: ApiCallbacks.Listener){
            ApiManager.getInstance().addListener(listener)
        }

    }

}
