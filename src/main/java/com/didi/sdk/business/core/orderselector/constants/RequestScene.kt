package com.didi.sdk.business.core.orderselector.constants

/** Why the order list is fetched; sent to the back end as the request's scene. */
enum class RequestScene {
    FIRST_IN,
    REFRESH_AUTO,
    REFRESH_MANUAL
}
