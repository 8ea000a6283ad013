/*
 * Declares the Retrofit call that POSTs a WatermarkRequest as JSON and returns an unexecuted Call
 * producing a WatermarkResponse.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WatermarkApi {

    @Headers("Content-Type: application/json")
    @POST("/ssp/guard/driver/getWatermarkImage")
    fun fetchWatermark(@Body body: WatermarkRequest): Call<WatermarkResponse>

}
