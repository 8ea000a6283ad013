/*
 * Returns the most recently created live activity only if it is a FragmentActivity; any other top
 * activity, or none at all, yields null.
 */
package com.didi.sdk.business.api

import androidx.fragment.app.FragmentActivity

/**
 * 栈顶的 FragmentActivity（不是则为 null）
 */
class FragmentActivityProvider private constructor() {

    fun getTopFragmentActivity(): FragmentActivity? =
        ForegroundMonitor.getInstance().topActivity as? FragmentActivity

    companion object {
        private val INSTANCE = FragmentActivityProvider()

        @JvmStatic
        fun getInstance(): FragmentActivityProvider = INSTANCE
    }
}
