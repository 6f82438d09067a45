/*
 * Lists the inputs the results screen sends: loading, moving forward or back between steps,
 * changing answers, following links, continuing, submitting and dismissing errors. Each event
 * carries at most the single update, link string or data it needs.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutInterventionsResultsEvent : MviEvent() {
    /**
     * ScreenLoad and DismissError are plain classes rather than data objects, so two instances
     * compare by identity and are never equal.
     */
    class ScreenLoad : CheckoutInterventionsResultsEvent()
    data object MoveForward : CheckoutInterventionsResultsEvent()
    data object MoveBack : CheckoutInterventionsResultsEvent()
    data object OnBackPress : CheckoutInterventionsResultsEvent()
    data class OnOptionSelect(val update: OnSingleSelectUpdate) : CheckoutInterventionsResultsEvent()
    data class OnTextChange(val update: OnTextUpdate) : CheckoutInterventionsResultsEvent()
    data class OnDeeplinkClick(val deeplink: String) : CheckoutInterventionsResultsEvent()
    data object Continue : CheckoutInterventionsResultsEvent()
    data class Submit(val data: CheckoutInterventionsData) : CheckoutInterventionsResultsEvent()
    class DismissError : CheckoutInterventionsResultsEvent()
}
