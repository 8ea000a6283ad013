package com.didi.sdk.business.core.msg.msgbox.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * The message box's tab strip: one tab view a page of its pager, from the pager's adapter (a
 * TabProvider); a tap on a tab shows its page. Rebuilding tells the provider which tab views left
 * (onPageRecycled) and which came (onPageAttached).
 */
class PagerSlidingTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface TabProvider {
        fun getPageView(parent: ViewGroup, position: Int): View

        fun getPageType(position: Int): Int

        fun getPageId(position: Int): Int

        fun getTabView(position: Int): View?

        fun onPageRecycled(position: Int)

        fun onPageAttached(position: Int)
    }

    private val tabs = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var pager: ViewPager? = null

    init {
        addView(tabs)
    }

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        notifyDataSetChanged()
    }

    /** Builds the tab views again from the pager's adapter. */
    fun notifyDataSetChanged() {
        val provider = pager?.adapter as? TabProvider ?: return
        for (i in 0 until tabs.childCount) provider.onPageRecycled(i)
        tabs.removeAllViews()
        for (i in 0 until (pager?.adapter?.count ?: 0)) {
            val view = provider.getPageView(tabs, i)
            (view.parent as? ViewGroup)?.removeView(view)
            view.setOnClickListener { pager?.currentItem = i }
            tabs.addView(view)
            provider.onPageAttached(i)
        }
    }

    val tabCount: Int get() = tabs.childCount
}
