package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo

/** The app's display style: the lite style (no pictures, light gradients) is a toggle ("hh_lite_style"). */
class StyleApi private constructor() {

    fun isLiteStyleEnabled(): Boolean = Apollo.getToggle("hh_lite_style").allow()

    companion object {
        private val INSTANCE = StyleApi()

        @JvmStatic
        fun getInstance(): StyleApi = INSTANCE
    }
}
