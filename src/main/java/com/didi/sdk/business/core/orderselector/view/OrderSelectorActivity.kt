/*
 * At creation the activity builds one view model per tab type and one clickable title per tab,
 * taken from a string array indexed by the tab type's ordinal. It also builds a fragment pager
 * with one page per tab. A title tap goes through onTabChanged, which moves the pager and logs the
 * switch under the session id; closing the screen logs the close with the same id.
 */
package com.didi.sdk.business.core.orderselector.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.peltelin.driver.R
import km.TabListener
import ordertab.OrderTabConfig
import vj.OrderSelectorTrack
import java.util.UUID

/**
 * The launcher screen: the order hall, one page a tab (OrderTabConfig), each page and its view
 * model from the factories; a tab's title switches to its page.
 */
class OrderSelectorActivity : FragmentActivity(), TabListener {

    /** A tab's view model, kept by the activity's view-model store. */
    interface ViewModelHolder

    /** The order hall visit that the hall's events carry. */
    val sessionId: String = UUID.randomUUID().toString()
    /**
     * Read once per activity. This order fixes both title order and page position, so a title's
     * index equals its page's index.
     */
    val tabTypes: List<OrderTabType> = OrderTabConfig.getTabTypes()
    val viewModels = mutableMapOf<OrderTabType, ViewModelHolder?>()
    lateinit var pager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_selector)
        val viewModelFactory = OrderSelectorViewModelFactory()
        val fragmentFactory = OrderSelectorFragmentFactory()
        tabTypes.forEach { viewModels[it] = viewModelFactory.createViewModel(it, this) }
        val tabs = findViewById<LinearLayout>(R.id.order_tabs)
        tabTypes.forEachIndexed { index, type ->
            val title = LayoutInflater.from(this).inflate(R.layout.hh_orderselector_tab_title, tabs, false) as TextView
            // The titles array needs an entry for every ordinal of OrderTabType, or this throws an
            // index error.
            title.text = resources.getStringArray(R.array.hh_orderselector_tab_titles)[type.ordinal]
            title.setOnClickListener { onTabChanged(index, 0) }
            tabs.addView(title)
        }
        pager = findViewById(R.id.order_pager)
        @Suppress("DEPRECATION")
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = tabTypes.size

            // A tab whose factory returns no fragment gets an empty Fragment, which keeps the page
            // count equal to the tab count.
            override fun getItem(position: Int): Fragment =
                fragmentFactory.createFragment(tabTypes[position]) ?: Fragment()
        }
    }

    /**
     * requestId is not used; title taps pass 0.
     */
    override fun onTabChanged(tabId: Int, requestId: Int) {
        pager.currentItem = tabId
        OrderSelectorTrack.trackPageSwitch(sessionId, tabId)
    }

    override fun onDestroy() {
        OrderSelectorTrack.trackPageClose(sessionId)
        super.onDestroy()
    }
}
