package report

import com.didichuxing.omega.sdk.Omega

/** Reports a page's common parameters when it loads or preloads (type 0 loaded, 1 preloaded). */
object H5ParamsReporter {
    const val EVENT_ID = "hhdriver_h5_common_params"

    @JvmStatic
    fun report(type: Int, host: String?, path: String?, params: Map<String, String>) {
        val attrs = HashMap<String, Any?>(params)
        attrs["type"] = type
        attrs["host"] = host
        attrs["path"] = path
        Omega.trackEvent(EVENT_ID, attrs)
    }
}
