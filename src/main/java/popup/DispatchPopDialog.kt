package popup

import android.content.Context
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

/** The dispatch pop-up: the pop info's title and content in the app's common dialog. */
class DispatchPopDialog(context: Context?, info: DispatchDmcData.PopInfo?) :
    HHDialogFragment(DialogServiceProvider.DialogInfo(info?.title, info?.content)) {
    constructor() : this(null, null)

    init {
        isCancelable = true
    }
}
