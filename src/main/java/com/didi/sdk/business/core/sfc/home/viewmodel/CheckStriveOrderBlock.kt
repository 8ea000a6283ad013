package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

/**
 * 检测订单是否可抢
 *
 * @param oid 订单ID
 * @param checkResultBlock 订单可抢状态回调
 */
suspend fun checkStriveOrderBlock(
    oid: String,
    checkResultBlock: (orderEnableStrive: Boolean)->Unit
) {
    // The result comes back only through checkResultBlock, never as a return value.
    SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
}
