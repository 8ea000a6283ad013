package com.didi.sdk.business.core.orderselector.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/**
 * The launcher screen: the order hall, one page a tab.
 */
class OrderSelectorActivity : FragmentActivity() {

    /** A tab's view model, kept by the activity's view-model store. */
    interface ViewModelHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_selector)
    }
}
