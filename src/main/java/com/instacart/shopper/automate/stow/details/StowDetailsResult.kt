/*
 * Describes the state changes derived from stow details events, each carrying the values the view
 * state needs. Submitted and StartLoading compare by identity; the rest are data classes compared
 * by field.
 */
package com.instacart.shopper.automate.stow.details

import com.instacart.shopper.mvi.MviResult

sealed class StowDetailsResult : MviResult() {
    class Submitted : StowDetailsResult()
    class StartLoading : StowDetailsResult()
    data class LoadComplete(val locationCode: String, val contents: List<QuantityCounter.ReportItem>) : StowDetailsResult()
    data class ReportItemsClicked(val isExpanded: Boolean) : StowDetailsResult()
    data class OtherExplanationChanged(val reportItemContents: List<QuantityCounter.ReportItem>, val submitEnabled: Boolean) : StowDetailsResult()
    data class ReportItemQuantityChanged(val reportItemContents: List<QuantityCounter.ReportItem>, val submitEnabled: Boolean) : StowDetailsResult()
    data class StowQuantityChanged(val stowQuantityCounter: QuantityCounter.Stow) : StowDetailsResult()
    data class ExpirationDateChanged(val expirationDate: ExpirationDate, val submitEnabled: Boolean) : StowDetailsResult()
    /**
     * Wraps a one-off effect so it travels through the same result stream as state changes.
     */
    data class EffectResult(val effect: StowDetailsEffect) : StowDetailsResult()
}
