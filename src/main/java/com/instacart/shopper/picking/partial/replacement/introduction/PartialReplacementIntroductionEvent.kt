/*
 * Lists the inputs the screen sends to its view model: load, start and close signals, error
 * dismissal, back clicks and navigation requests.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class PartialReplacementIntroductionEvent : MviEvent() {

    data class BackClick(val buttonEventName: String) : PartialReplacementIntroductionEvent()

    data object DismissError : PartialReplacementIntroductionEvent()

    /**
     * Pairs the ContinueFlow event to forward with a button event name, as BackClick also carries.
     */
    data class Navigate(
        val navigationEvent: NavigationEvent.ContinueFlow,
        val buttonEventName: String
    ) : PartialReplacementIntroductionEvent()

    data object ScreenClosed : PartialReplacementIntroductionEvent()

    data object ScreenLoad : PartialReplacementIntroductionEvent()

    data object ScreenStarted : PartialReplacementIntroductionEvent()
}
