/*
 * Acts as the SharePresenter that DefaultShareCallback works through. show() hands the infos to
 * that callback, and the panel's own setShareInfos rebuilds the buttons. PanelListener turns the
 * callback's events into dialog dismissal, ShareResultCallback calls and, when a page is set,
 * screenshot-share tracking.
 */
package com.didi.sdk.foundation.share.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.didi.onekeyshare.callback.ShareResultCallback
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.peltelin.driver.R
import share.DefaultShareCallback
import share.ScreenshotShareTrack
import sharelistener.ShareListener
import sharepresenter.SharePresenter

/**
 * The share panel: a dialog with one button per offered platform. A tap shares through
 * DefaultShareCallback; the result, or a cancel, goes to the SDK's callback. With a page, the
 * screenshot-share events are tracked for it.
 */
class SharePanel(
    private val activity: Activity,
    private val callback: ShareResultCallback?,
    private val page: String? = null,
) : SharePresenter {
    /**
     * Receives this panel while the panel is still being built, before buttons and dialog exist,
     * so the callback must not call back into the panel from its constructor.
     */
    val shareCallback = DefaultShareCallback(activity, this)
    private val buttons = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val dialog = Dialog(activity).apply {
        setContentView(buttons)
        // Back press, an outside tap and the Cancel button all cancel the dialog, and so all end
        // up in shareCallback.onCancel.
        setOnCancelListener { shareCallback.onCancel() }
    }

    init {
        // Runs after the property initialisers above it, so the listener registers once the
        // callback and the dialog exist.
        shareCallback.registerListener(PanelListener())
    }

    override fun getContext(): Context = activity

    override fun setShareInfos(infos: List<OneKeyShareInfo>) {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        buttons.removeAllViews()
        infos.forEach { info ->
            buttons.addView(Button(activity).apply {
                text = activity.getString(info.platform.getNameRes())
                // A tap does not close the dialog; only a completed share does.
                setOnClickListener { shareCallback.share(info) }
            })
        }
        buttons.addView(Button(activity).apply {
            setText(R.string.share_panel_cancel)
            setOnClickListener { dialog.cancel() }
        })
    }

    fun show(infos: List<OneKeyShareInfo>) {
        shareCallback.setShareInfos(infos)
        dialog.show()
        page?.let { ScreenshotShareTrack.trackCardSwitch(it) }
    }

    private inner class PanelListener : ShareListener.PlatformSelectedListener,
        ShareListener.ShareResultListener, ShareListener.CancelListener {
        override fun onPlatformSelected(platform: SharePlatform) {
            // Without a page, platform choices are not tracked.
            if (page == null) return
            when (platform) {
                SharePlatform.WXCHAT_PLATFORM -> ScreenshotShareTrack.trackWechatClick(page)
                SharePlatform.WXMOMENTS_PLATFORM -> ScreenshotShareTrack.trackMomentClick(page)
                else -> {}
            }
        }

        override fun onComplete(platform: SharePlatform) {
            // Only completion dismisses; after an error or a platform cancel, the dialog stays
            // open for another try.
            dialog.dismiss()
            callback?.onComplete(platform)
        }

        override fun onError(platform: SharePlatform) {
            callback?.onError(platform)
        }

        override fun onCancel(platform: SharePlatform) {
            callback?.onCancel(platform)
        }

        override fun onCancel() {
            page?.let { ScreenshotShareTrack.trackCardCancel(it) }
            // No platform was chosen, so the SDK hears the cancel as UNKNOWN.
            callback?.onCancel(SharePlatform.UNKNOWN)
        }
    }
}
