/*
 * Persists the recovery state (order ids, travel id and last-kill timestamp) in one preference
 * store. RecoverReportManager reads and writes it, and RecoverReportTimer also writes the
 * timestamp.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.PrefsFactory

object ServingRecoverStorage {

    private val servingRecoverPrefs = PrefsFactory.getInstance().getPrefs("ServingRecoverStorage")

    private const val KEY_OIDS = "oids"
    private const val KEY_LAST_KILL_TIMESTAMP = "lastkill_timestamp"
    private const val KEY_TRAVEL_ID = "travel_id"

    fun setOids(oid: String) {
        servingRecoverPrefs.putString(KEY_OIDS, oid)
    }

    /**
     * Returns an empty string when nothing was saved, which the manager treats as no prior orders.
     */
    fun getOids(): String {
        return servingRecoverPrefs.getString(KEY_OIDS, "")
    }


    fun setLastKillTimestamp(timestamp: Long) {
        servingRecoverPrefs.putLong(KEY_LAST_KILL_TIMESTAMP, timestamp)
    }

    /**
     * Returns 0 until the first write, so a report can carry 0 as its last-kill time.
     */
    fun getLastKillTimestamp(): Long {
        return servingRecoverPrefs.getLong(KEY_LAST_KILL_TIMESTAMP, 0L)
    }


    fun setTravelId(travelId: String?) {
        servingRecoverPrefs.putString(KEY_TRAVEL_ID, travelId)
    }

    fun getTravelId(): String {
        return servingRecoverPrefs.getString(KEY_TRAVEL_ID, "")
    }


}
