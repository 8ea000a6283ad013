package com.didi.sdk.business.core.orderselector.constants

/** The steps (each with its dialog) of grabbing an order, in the orders GrabDialogTypes gives. */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS,
    GRAB_NORMAL,
    PK,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE
}
