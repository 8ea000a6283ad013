package app.orderselector

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

// 订单挑选请求
class OrderSelectRequest(
    // 请求场景
    val requestScene: RequestScene,
    // 操作类型
    val operationType: OperationType
)
