package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.google.gson.annotations.SerializedName

/** The dispatch DMC message's models. */
class DispatchDmcData {

    /** A dispatch message's data; hookInfo is an ExceptionInfo's JSON text. */
    class Data {
        @SerializedName("hook_info")
        var hookInfo: String? = null
    }

    /** Why dispatching stopped, and what the driver is told. */
    class ExceptionInfo {
        var title: String? = null
        var content: String? = null
        var buttons: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>? = null

        fun toDialogInfo(): DialogServiceProvider.DialogInfo? {
            if (title.isNullOrEmpty()) return null
            return DialogServiceProvider.DialogInfo(title, content).also { info -> buttons?.let { info.button = it.toMutableList() } }
        }
    }

    /** A pop-up the dispatch shows over the current page. */
    class PopInfo {
        var title: String? = null
        var content: String? = null
    }
}
