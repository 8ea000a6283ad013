/*
 * Copies isRecordPermission from the online response data into the intent as the
 * recordProtocolFlag extra, returning the intent for chaining.
 */
package com.didi.sdk.business.carstatus

import android.content.Intent

import com.didi.sdk.business.api.OnlineStateServiceProvider

private class RecordProtocolIntent(private val respData: OnlineStateServiceProvider.OnlineResponse.Data) : (Intent) -> Intent {

	override fun invoke(intent: Intent): Intent =
			intent.putExtra("recordProtocolFlag", (respData.isRecordPermission))

}
