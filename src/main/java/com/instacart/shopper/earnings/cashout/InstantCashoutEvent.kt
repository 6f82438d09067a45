/*
 * Defines the closed set of inputs for the instant cashout screen as one sealed class, so a `when`
 * over them is checked for exhaustiveness. Nine subtypes are bare markers, and four carry a card
 * id, a title or a link.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.shopper.mvi.MviEvent

sealed class InstantCashoutEvent: MviEvent(){
    /**
     * Plain classes have no value equality, so two instances of the same marker never compare
     * equal.
     */
    class OnBackPressedEvent: InstantCashoutEvent()
    class HelpArticleClickEvent : InstantCashoutEvent()
    class AddDebitCard: InstantCashoutEvent()
    class EditDebitCardCancelled() : InstantCashoutEvent()
    class EditDebitCard: InstantCashoutEvent()
    class QuickHelpClickEvent : InstantCashoutEvent()
    class CashoutTransferDoneButtonClickEvent : InstantCashoutEvent()
    /**
     * selectedCardId may be null when no card is chosen.
     */
    data class ScreenLoadEvent(val selectedCardId: String?) : InstantCashoutEvent()
    class CashoutButtonClickedEvent: InstantCashoutEvent()
    data class LaunchTooltipBottomSheet(val title: String): InstantCashoutEvent()
    data class LaunchTooltipDeepLink(val url: String): InstantCashoutEvent()
    data class LaunchApplyCardDeepLink(val deepLink: String): InstantCashoutEvent()
    object LaunchPaymentMethod : InstantCashoutEvent()
}
