/*
 * Callback contract for a pay-method list that also reports guide-sign taps with their position
 * and the selected guide-sign models.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {

    fun onPayWithGuideSign(position: Int, guideModel: SignGuideModel, isLast: Boolean)

    fun onGuideSignSelected(@Nullable signGuideModel: SignGuideModel)
}
