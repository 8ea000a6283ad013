package com.didiglobal.watermark.model

import com.google.gson.annotations.SerializedName

/** The watermark answer: the short code that identifies it and the text drawn. */
class WatermarkResponse {
    @SerializedName("errno")
    var errno: Int = -1

    @SerializedName("errmsg")
    var errmsg: String? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("short_code")
        var shortCode: String? = null

        @SerializedName("text")
        var text: String? = null
    }
}
