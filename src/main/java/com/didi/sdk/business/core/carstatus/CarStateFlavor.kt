/*
 * Static helpers that push car-status facts to other services. A get-online-status reply with
 * errno 0 and non-null data either triggers an offline change through CarStatusManager, or sets
 * the online flag and then reports a status code to location reporting and broadcasts the outcome.
 * A separate helper reports record permission to the audio recorder for the current business id.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {
    companion object {
        @JvmStatic
        fun notifyRecordPermission() {
            AudioRecordService.getInstance()
                .updateRecordPermission(1, BusinessContext.getInstance().getId(), null)
        }

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {
            // Yields null when resp is null, errno is not 0, or data is null, and nothing is
            // changed.
            return resp?.takeIf { it.errno == 0 }?.let { response ->
                response.data?.let { respData ->
                    val manager = CarStatusManager.getInstance()
                    if (respData.needOffline == 1) {
                        manager.changeOnlineStatus(false, 3, 99, true, false, false, null)
                    } else {
                        // setOnline runs first, so the isOnline() reads below see the new value:
                        // online sends code 9999 and start-off success, offline sends 10000 and
                        // car-status off.
                        manager.setOnline(respData.isOnline == 1)
                        LocationReportBusinessService.getInstance()
                            .updateCarStatusCode(if (manager.isOnline()) 9999 else 10000)
                        // The record-permission value from the reply rides along on either
                        // broadcast as the recordProtocolFlag extra.
                        BroadcastUtil.sendBroadcast(
                            if (manager.isOnline()) "action_start_off_success" else "action_car_status_off",
                            { intent -> intent.putExtra("recordProtocolFlag", respData.isRecordPermission) }
                        )
                    }
                }
            }
        }
    }
}
