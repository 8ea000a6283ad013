/*
 * Declares a single no-argument onReport callback that returns nothing.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {

    fun onReport()
}
