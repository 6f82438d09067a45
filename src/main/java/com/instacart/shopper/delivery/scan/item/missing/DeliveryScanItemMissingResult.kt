/*
 * Outcomes the screen's event processing can produce: an error, a complete replacement state, or a
 * request to finish the flow.
 */
package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.mvi.MviResult

sealed class DeliveryScanItemMissingResult : MviResult() {
    /**
     * The cause is nullable, so an error result may carry no throwable.
     */
    data class Error(
        val throwable: Throwable?
    ) : DeliveryScanItemMissingResult()
    data class ScreenLoad(
        val state: DeliveryScanItemMissingState
    ) : DeliveryScanItemMissingResult()

    /**
     * Only the Finish effect can be wrapped here.
     */
    data class Effect(
        val effect: DeliveryScanItemMissingEffect.Finish
    ) : DeliveryScanItemMissingResult()
}
