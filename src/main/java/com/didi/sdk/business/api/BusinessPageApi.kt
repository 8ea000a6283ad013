package com.didi.sdk.business.api

import androidx.fragment.app.Fragment

/**
 * 页面名：页面在参数 [KEY_PAGE_NAME] 里给出的自身页面名
 */
class BusinessPageApi private constructor() {

    /** The name the fragment carries in its arguments, or null. */
    fun getPageName(fragment: Fragment?): String? = fragment?.arguments?.getString(KEY_PAGE_NAME)

    companion object {
        const val KEY_PAGE_NAME = "page_name"

        private val INSTANCE = BusinessPageApi()

        @JvmStatic
        fun getInstance(): BusinessPageApi = INSTANCE
    }
}
