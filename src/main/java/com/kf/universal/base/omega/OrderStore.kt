package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/** The order being paid, whose fields the pay events carry. */
object OrderStore {
    @Volatile
    private var payParams: UniversalPayParams? = null

    fun getPayParams(): UniversalPayParams? = payParams

    fun setPayParams(params: UniversalPayParams?) {
        payParams = params
    }
}
