/*
 * Reports which feed cards are visible on screen, firing an event only when a card's visibility
 * changes. Each display-state call cancels the previously launched check, waits 200 ms, then
 * starts a new check that compares each valid card with its wrapper's stored show flag.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import com.didi.casper.core.base.protocol.CACasperEvents
import com.didi.casper.core.base.util.CAUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CACasperFeedContainer {

    private suspend fun handleDisplayStateChanged(pageDisplay: Boolean) {
        withContext(Dispatchers.Default) {
            displayJob?.cancel()
            delay(200)
            displayJob = launch {
                val tempRect = Rect()
                if (pageDisplay) {
                    containerView.getGlobalVisibleRect(tempRect)
                }
                try {
                    cardModels.asSequence()
                        .filter { CAUtils.isValid(it.view) && CAUtils.isValid(it.id) }
                        .forEach {
                            // A card counts as shown only while the page is displayed and some
                            // part of its view is visible.
                            val show = pageDisplay && it.view?.getLocalVisibleRect(tempRect) == true
                            val wrapper = getCardWrapperView(it.id ?: "")
                            // Unchanged cards are skipped; if no wrapper is found, null never
                            // equals show, so the event fires every time.
                            if (wrapper?.show == show) return@forEach
                            wrapper?.show = show

                            val eventData = mapOf("onDisplay" to show)
                            if (show) cardDisplayListener?.onAddCasperCard(wrapper)
                            // Logging and event dispatch run on the main thread.
                            withContext(Dispatchers.Main) {
                                CACasperEvents.log("${this@CACasperFeedContainer.javaClass.simpleName} " +
                                        "displayStatusDidChange " +
                                        "id:${it.id} show: $show")
                                eventBridge.dispatch(it, "displayStatusDidChange", eventData)
                            }
                        }

                } catch (e: Throwable) {
                    // Any failure stops the remaining cards for this pass and is only logged.
                    CACasperEvents.log(e)
                }
            }
        }
    }

    /**
     * 重新加载刷新所有卡片服务与卡片数据
     */
    suspend fun reloadAllCardsByRequestAgent() {
        withContext(Dispatchers.Main) { refreshAllCards() }
    }
}
