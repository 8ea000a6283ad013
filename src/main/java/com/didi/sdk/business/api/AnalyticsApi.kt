package com.didi.sdk.business.api

/** The analytics facade: the business modules' tracker holder under the name the message list uses. */
typealias AnalyticsApi = TrackerHolder
