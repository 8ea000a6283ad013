/*
 * Tracks which feed cards are visible on the page and reports changes. handleDisplayStateChanged
 * debounces display events, measures each valid card's view, and compares the result with the
 * visibility its wrapper view last recorded. When a card's visibility has changed, it notifies the
 * listener and the card bridge. Wrapper views are looked up by card id in a shared map, while
 * cardList, pageView and cardBridge are read during the pass; cardBridge must be set before any
 * card changes state.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import android.view.View
import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.base.protocol.CACasperListener
import com.didi.casper.core.base.util.CAValidator
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CACasperFeedContainer() {

    private lateinit var pageView: View
    private var cardList: List<CACasperCardModel> = emptyList()
    private var displayJob: Job? = null
    private var listener: CACasperListener? = null
    private lateinit var cardBridge: CACardBridge
    /**
     * Keyed by card id. A card with no entry here has no recorded state, so it is reported on
     * every pass.
     */
    private val cardWrapperViews: MutableMap<String, CAFeedCardWrapperView> = mutableMapOf()

    fun findCardWrapperView(id: String): CAFeedCardWrapperView? {
        return cardWrapperViews[id]
    }

    suspend fun reloadAllCardsByRequestAgent() {
        withContext(Dispatchers.Main){
            refreshCards()
        }

    }

    private fun refreshCards(){
    }


    /**
     * The withContext block returns only after the launched job finishes, since that job is a
     * child of its scope. A later call cancels a job still running from an earlier call.
     */
    suspend fun handleDisplayStateChanged(pageDisplay: Boolean) {
        withContext(Dispatchers.Default) {
            // cancel the pending visibility check, wait briefly, then re-evaluate all cards
            displayJob?.cancel()
            delay(200)
            displayJob = launch {
                val containerRect = Rect()
                if (pageDisplay && this@CACasperFeedContainer::pageView.isInitialized) {
                    pageView.getGlobalVisibleRect(containerRect)
                }
                try {
                    val models = cardList.asSequence().filter {
                        CAValidator.isValid(it.view) && CAValidator.isValid(it.id)
                    }
                    for (model in models) {

                        // When pageDisplay is false this short-circuits, so every card is marked
                        // hidden without measuring its view.
                        val isShowInWindow = pageDisplay &&
                                (model.view?.getLocalVisibleRect(containerRect) ?: false)
                        val id = model.id?:""
                        val cardWrapper = findCardWrapperView(id)
                        // Skips cards whose wrapper already holds the computed state, e.g.
                        // isShow() true and isShowInWindow true. A null wrapper never skips.
                        if ((cardWrapper != null && cardWrapper.isShow() == isShowInWindow)) {
                            continue
                        }
                        cardWrapper?.setShow(isShowInWindow)
                        val params = mapOf("onDisplay" to isShowInWindow)
                        if(isShowInWindow){
                            // Fires only when a card becomes visible, and may pass null when no
                            // wrapper is registered for the id.
                            listener?.onShow(cardWrapper)
                        }
                        withContext(Dispatchers.Main) {
                            CALog.log(
                                "${this@CACasperFeedContainer.javaClass.simpleName} displayStatusDidChange id:${model.id} show: $isShowInWindow"
                            )
                            cardBridge.displayStatusDidChange(
                                model,
                                "displayStatusDidChange",
                                params
                            )
                        }
                    }
                }catch (t:Throwable){
                    // Any failure, cancellation included, is logged and ends the pass for the
                    // remaining cards.
                    CALog.log(t)
                }

            }
        }
    }


}
