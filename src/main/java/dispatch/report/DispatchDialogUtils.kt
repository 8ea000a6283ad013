/*
 * Shows dispatch dialogs in two ways: showDialog fills in a default button and passes a DialogInfo
 * to the dialog service loader, while showPopDialog wraps PopInfo in a DispatchPopDialog for the
 * dialog view manager. parseHookInfo turns the hook info JSON of a DMC message into a DialogInfo,
 * the type showDialog takes.
 */
package dispatch.report

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceLoader
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogViewManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import popup.DispatchPopDialog
import util.ListUtils
import dmc.DmcMessage

object DispatchDialogUtils {

    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo?) {
        // Returns without showing anything when info is null or its title is empty.
        if (info == null || TextUtils.isEmpty(info.title)) {
            return
        }
        // A null or empty button list is replaced on the caller's own info object by one
        // highlighted button labelled with the hh_dispatch_know string.
        if (ListUtils.isEmpty(info.button)) {
            val buttonList = ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>()
            val buttonInfo = DialogServiceProvider.DialogInfo.DialogButtonInfo()
            buttonInfo.text = context.getString(R.string.hh_dispatch_know)
            buttonInfo.is_highlight = true
            buttonInfo.type = 2
            buttonList.add(buttonInfo)
            info.button = buttonList
        }
        DialogServiceLoader.getInstance().showDialog(context, info)
    }

    fun parseHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo)) {
                // Returns null when hookInfo is empty or its JSON is malformed, and the bad JSON
                // only writes a log line; any other exception reaches the caller.
                val exceptionInfo = Gson().fromJson(dmcMsg.data?.hookInfo, DispatchDmcData.ExceptionInfo::class.java)
                return exceptionInfo.toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            ApiLogManager.getInstance().e("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return null
    }

    fun showPopDialog(supportFragmentManager: FragmentManager, context: Context, info: DispatchDmcData.PopInfo?) {
        // Only a present pop info without a title is skipped
        if (info != null && TextUtils.isEmpty(info.title)) {
            return
        }
        // A null info still gets here and is passed on unchanged.
        val dialog = DispatchPopDialog(context, info)
        DialogViewManager.getInstance().show(supportFragmentManager, dialog, 0)
    }
}
