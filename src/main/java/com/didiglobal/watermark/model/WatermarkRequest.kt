package com.didiglobal.watermark.model

import com.google.gson.annotations.SerializedName

/** What the watermark image is asked for with: who and where the driver is, and the app. */
data class WatermarkRequest(
    @SerializedName("uid") val uid: String?,
    @SerializedName("driver_id") val driverId: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("platform_type") val platformType: Int,
    @SerializedName("version_name") val versionName: String,
    @SerializedName("token") val token: String?,
    @SerializedName("extra") val extra: Map<String, Any>?,
)
