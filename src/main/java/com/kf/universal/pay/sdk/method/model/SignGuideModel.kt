package com.kf.universal.pay.sdk.method.model

/** A pay method's offer to sign a withholding agreement: its channel, texts and button. */
class SignGuideModel(
    val channelId: Int,
    val title: String?,
    val subTitle: String?,
    val buttonText: String?
)
