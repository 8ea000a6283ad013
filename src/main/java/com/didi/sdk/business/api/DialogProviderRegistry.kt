package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * 具名弹窗提供者
 */
class DialogProviderRegistry {

    fun interface Provider {
        fun create(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment?
    }
}
