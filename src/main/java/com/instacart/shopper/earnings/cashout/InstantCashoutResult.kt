/*
 * Defines the outputs for the instant cashout screen as one sealed class. Most subtypes are bare
 * markers. ScreenLoadResult, CashoutButtonClickedResult and LaunchDeepLink carry the loaded payout
 * details, the chosen card id or a URL.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.shopper.earnings.endpoint.models.ISInstantCashoutPayoutDetails
import com.instacart.shopper.mvi.MviResult

sealed class InstantCashoutResult: MviResult(){
    class OnBackPressedResult: InstantCashoutResult()
    class HelpArticleClickResult : InstantCashoutResult()
    class AddDebitCard: InstantCashoutResult()
    class QuickHelpClickResult : InstantCashoutResult()
    class DismissReloadLandingScreen() : InstantCashoutResult()
    /**
     * payoutDetails is nullable, so consumers must handle a load that returned nothing.
     */
    data class ScreenLoadResult(val payoutDetails: ISInstantCashoutPayoutDetails?) : InstantCashoutResult()
    data class CashoutButtonClickedResult(val selectedCardId: String?) : InstantCashoutResult()
    data class LaunchDeepLink(val url: String): InstantCashoutResult()
    object LaunchPaymentMethod : InstantCashoutResult()
}
