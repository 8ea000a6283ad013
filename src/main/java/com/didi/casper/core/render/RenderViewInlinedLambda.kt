/*
 * Sets up a render engine with the caller's context and delegate and with the manager's cache and
 * render scope, then renders one card model and returns its view, or null if rendering fails.
 * Timing is measured from the start of the call. A successful result is reported to the optional
 * batch listener and as a monitor event. A failure that carries an exception is reported only as a
 * monitor event.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAEventCenter
import com.didi.casper.core.business.model.CACasperCardModel

internal class RenderViewInlinedLambda(
    private val renderEngine: CARenderEngineInstance,
    private val manager: CARenderEngineManager,
    private val cardModel: CACasperCardModel,
    private val batchCardRenderStartTimeBlock: ((cardModel: CACasperCardModel, now: Long) -> Long)? = null,
    private val context: Context,
    private val casperDelegate: CACasperManagerDelegate,
    private val batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)? = null
) {

    // Renders the card and reports the render result (type 1 on success, 0 on failure).
    suspend fun run(): View? {
        val start = System.currentTimeMillis()
        // The batch hook may move the start point that the listener measures from; for example,
        // start 1000, hook returns 1200, render ends at 1500: the listener gets 300, the event
        // gets 500.
        val afterRenderStart = batchCardRenderStartTimeBlock?.invoke(cardModel, start) ?: start
        // The engine must be configured before render is called, because render reads these
        // settings.
        renderEngine.apply {
            setContext(context)
            setCache(manager.cache)
            setRenderScope(manager.renderScope)
            setDelegate(casperDelegate)
        }
        return renderEngine.render(cardModel).also { result ->
            if (result.isSuccess) {
                val now = System.currentTimeMillis()
                batchRenderDurationListener?.invoke(cardModel, now - afterRenderStart)
                CAEventCenter.onCAEvent("tech_casper_monitor_instance_render_result", mutableMapOf<String, Any>(
                    "type" to 1, "duration" to (now - start)
                ).also {
                    // The card fields are added after "type" and "duration", so a card key with
                    // either name overwrites that value.
                    it.putAll(cardModel.toMap())
                })
            } else {
                if (result.exceptionOrNull() != null) {
                    CAEventCenter.onCAEvent("tech_casper_monitor_instance_render_result", mutableMapOf<String, Any>(
                        "type" to 0
                    ).also {
                        it.putAll(cardModel.toMap())
                    })
                }
            }
        }.getOrNull()
    }
}
