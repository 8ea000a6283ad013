/*
 * Splits the trip-reminder page into a View that shows the commute times, the trip-message switch
 * and loading, and a Presenter that loads the commute info and sends changes; each time update
 * also gets the time it replaces.
 */
package com.sdk.address.commute.presenter

/** The trip-reminder settings page: commute times and the trip-message switch. */
interface TripRemindContract {
    interface View {
        val isActivityInvalid: Boolean
        fun setWorkTime(time: String)
        fun setHomeTime(time: String)
        fun setTripMessageTips(open: Boolean)
        fun showCommuteInfo(show: Boolean)
        fun setLoading(loading: Boolean)
        fun hideLoading()
    }

    interface Presenter {
        fun loadCommuteInfo()
        fun updateWorkTime(oldTime: String, toWorkTime: String?)
        fun updateHomeTime(oldTime: String, toHomeTime: String?)
        fun updateTripMessageTips(commute_push_switch: Boolean)
    }
}
