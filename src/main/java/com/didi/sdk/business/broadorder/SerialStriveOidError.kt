/*
 * Puts the possibly null order id on the intent under param_serial_strive_oid and returns the
 * intent.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent

private class SerialStriveOidError(private val orderId: String?) : (Intent) -> Intent {

	override fun invoke(intent: Intent): Intent {
		return intent.putExtra("param_serial_strive_oid", orderId)
	}

}
