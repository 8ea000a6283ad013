/*
 * Shows a county region's title as a tappable row that opens the region's url through
 * SchemeRouter. The layout is inflated into this LinearLayout when the view is constructed. Each
 * bindRegion call sets the row's visibility and title and replaces its click listener.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextSafely
import uiutil.ClickThrottle
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)

        mTitleTv = root.findViewById(R.id.county_order_switch_fold_title_tv)
    }

    fun bindRegion(region: CountyOrder.CountyRegion?) {
        // The row is visible only when region is null or isHidden is true, and the title is
        // non-empty; a region with isHidden false always hides it.
        if (!(region == null || region.isHidden) || TextUtil.isEmpty(region?.countyInfo?.title)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        mTitleTv.setTextSafely(region?.countyInfo?.title)
        // Binding again replaces this listener, which reads the region passed in the current call.
        setOnClickListener {
            // 简单的防抖
            if (ClickThrottle.isFastClick()) return@setOnClickListener
            // A null or empty url makes the tap do nothing.
            val url = region?.countyInfo?.url ?: return@setOnClickListener
            if (TextUtil.isEmpty(url)) return@setOnClickListener
            // 响应跳转
            SchemeRouter.getInstance().openScheme(context, url)
        }
    }

}
