package com.didi.sdk.business.api

/**
 * The business's display settings.
 */
class BusinessConfig private constructor() {

    /** Background of a tag that brings no colour of its own. */
    fun defaultBackgroundColor(): String = DEFAULT_TAG_BACKGROUND

    companion object {
        const val DEFAULT_TAG_BACKGROUND = "#FF7F41"

        @JvmStatic
        val instance = BusinessConfig()
    }
}
