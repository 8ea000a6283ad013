/*
 * Writes the nullable order id to the intent under the same param_serial_strive_oid key, returning
 * the intent.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent

private class SerialStriveOidResponse(private val orderId: String?) : (Intent) -> Intent {

	override fun invoke(intent: Intent): Intent {
		return intent.putExtra("param_serial_strive_oid", orderId)
	}

}
