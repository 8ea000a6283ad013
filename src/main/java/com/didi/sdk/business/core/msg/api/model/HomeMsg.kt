package com.didi.sdk.business.core.msg.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One home or message-centre message, as a push or the message list gives it. */
class HomeMsg : Serializable {
    /** The driver the message was received for. */
    var mUid: String? = null

    @SerializedName("msg_id")
    var mMsgId: String? = null

    @SerializedName("title")
    var mTitle: String? = null

    @SerializedName("sub_title")
    var mSubTitle: String? = null

    @SerializedName("text")
    var mText: String? = null

    @SerializedName("sub_text")
    var mSubText: String? = null

    @SerializedName("source")
    var mSource: String? = null

    /** Extra fields as a JSON object text (e.g. "third_text"). */
    @SerializedName("extend_value")
    var mExtendValue: String? = null

    @SerializedName("push_time")
    var mPushTimeInSeconds: Long = 0

    @SerializedName("url")
    var mUrl: String? = null

    @SerializedName("action_button")
    var mActionButton: ActionButton? = null

    @SerializedName("bottom")
    var mBottom: ActionButton? = null

    @SerializedName("statistics_content")
    var mStatisticsContent: String? = null

    /** The message-centre tab the message was listed under. */
    var msgTabType: Int = 0

    class ActionButton : Serializable {
        @SerializedName("text")
        var mText: String? = null

        @SerializedName("url")
        var mUrl: String? = null
    }

    override fun equals(other: Any?): Boolean =
        other is HomeMsg && other.mMsgId == mMsgId && other.mUid == mUid && other.mPushTimeInSeconds == mPushTimeInSeconds

    override fun hashCode(): Int = (mMsgId?.hashCode() ?: 0) * 31 + mPushTimeInSeconds.hashCode()
}
