/*
 * Converts marketing push payloads into HomeMsg objects and posts them on MessageBus. The
 * JSONObject is turned into text and parsed with Gson. The parsed message is stamped with the
 * current account uid and posted only if parsing produced a result.
 */
package push

import com.didi.sdk.business.api.AccountApi
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import message.MessageBus
import org.json.JSONObject

class HomeMsgPushListener : HhMarketingMsgDiPushListener() {

    // 二次解析推送数据并分发首页消息
    override fun onDataReceived(data: JSONObject?) {
        if (data == null)
            return
        val dataObj = data.toString()
        if (dataObj == null) {
            return
        }
        parseHomeMsg(dataObj)?.let {
            MessageBus.post(it)
        }
    }
    fun parseHomeMsg(dataObj:String): HomeMsg? {
        var result: HomeMsg? = null
        try {
            val gson = Gson()
            result = gson.fromJson<HomeMsg>(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is logged instead of thrown, which leaves result null, so
            // onDataReceived posts nothing.
            ApiLogManager.getLogger().error("HomeMsg", "Failed to parse data. ", e)
        }
        result?.run {
            // This is set only on a parsed message, using the uid that is current when the push
            // arrives.
            mUid = AccountApi.getInstance().getUid()
        }
        return result
    }
}
