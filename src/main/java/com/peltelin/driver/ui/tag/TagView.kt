/*
 * Renders one TagInfo as text with an optional network icon on a rounded, left-to-right gradient
 * background. The constructor inflates the layout and caches its three child views, so bindTag can
 * only be used after construction. Each bindTag call sets the text, text color, icon visibility,
 * padding and background again, so a reused view keeps nothing from the tag it showed before.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.applyColorListGradientWithCorners
import com.didi.sdk.tools.utils.ktx.parseColorOrDefaultRes
import com.didi.sdk.tools.utils.ktx.toPixelFloat
import com.didi.sdk.tools.utils.ktx.toPixelInt
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import taginfo.TagInfo

/**
 * Single tag: optional icon plus text on a rounded gradient background.
 */

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lateinit fields below have no initializers, so the values initView assigns here are not
     * overwritten by property initialization that runs after this block.
     */
    init {
        initView(context)
    }

    private lateinit var mLlContainer: LinearLayout
    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView

    fun bindTag(tag: TagInfo) {
        mTvTip.text = tag.optText()
        mTvTip.setTextColor(tag.optTextColor().parseColorOrDefaultRes(R.color.color_white))
        // With a non-empty icon URL, the icon is shown and the text padding is zeroed. Otherwise
        // the icon is set to GONE and the text is inset on the left by TEXT_LEFT_PADDING instead.
        if (!TextUtil.isEmpty(tag.optIconUrl())) {
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = View.VISIBLE
            mIvIcon.setImageUrl(tag.optIconUrl())
        } else {
            mIvIcon.visibility = View.GONE
            mTvTip.setPadding(TEXT_LEFT_PADDING.toPixelInt(), 0, 0, 0)
        }

        // Falls back to the configured default color when the tag has none
        val backgroundColors = (tag.optBackgroundColors() ?:
            arrayOf(BusinessConfig.instance.defaultBackgroundColor())).toList()
        val radius =  DP_RADIUS.toPixelFloat()
        // All four corners use the same radius. When the tag has no colors, the single fallback
        // color becomes a one-element list.
        val gradientBg = GradientDrawable().applyColorListGradientWithCorners(backgroundColors, GradientDrawable.Orientation.LEFT_RIGHT,
                radius, radius, radius, radius)
        mLlContainer.background = gradientBg
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_main_module_tag_info_view, this)
        mLlContainer = view.findViewById(R.id.ll_container)
        mIvIcon = view.findViewById(R.id.iv_icon)
        mTvTip = view.findViewById(R.id.tv_tip)
    }

    companion object {

        const val DP_RADIUS = 20f

        const val TEXT_LEFT_PADDING = 8f
    }

}
