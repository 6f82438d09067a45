/*
 * Decides whether checkout is finished, using one immutable snapshot of checkout data,
 * tracking-card progress and flags. allStepsAreComplete runs a completion test for each step in
 * data.steps and needs every test to pass. The tracking-barcode test calls hasConfirmedAllCards,
 * which reads the same snapshot.
 */
package com.instacart.shopper.checkout

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class CheckoutState(
    val data: CheckoutData? = null,
    val trackingCardData: TrackingCardData? = null,
    val allowPaymentBypass: Boolean = false,
    val confirmedCardCount: Int = 0,
    val shop2BagScanComplete: Boolean = false,
    val doneButtonLoading: Boolean = false,
    val doneButtonVisibility: Boolean = true,
    val sheetDelegate: SheetDelegate? = null,
    val alertSpec: AlertSpec? = null,
    val isDebug: Boolean = false,
) {

  /**
   * Returns true when every checkout step of [data] is complete,
   * and false when there is no checkout data.
   */
  fun allStepsAreComplete(): Boolean {
    // Null data gives false, while an empty step list gives true through takeIf and the elvis
    // fallback; the inner return exits the whole function.
    return data?.let { data ->
      return data.steps.map {
        // A QRScan step is never complete, so having one makes the result false; tracking barcodes
        // pass on confirmed cards, a succeeded bypass-card scan, or any bypass card in debug.
        when (it) {
          is CheckoutStep.TrackingBarcodes -> hasConfirmedAllCards(data) ||
              trackingCardData
                  ?.cards
                  ?.paymentBypassCard()?.scanStatus == ScanStatus.PAYMENT_SUCCEEDED ||
              (
                  isDebug && trackingCardData?.cards?.hasPaymentBypassCard() == true
                      )

          is CheckoutStep.Payment -> {
            val paymentTimerExpired = data.delivery.clientSettings.checkoutPaymentTimerExpired
            // Payment counts as done once it succeeds, once the client settings mark the timer
            // expired, or when bypass is allowed.
            data.paymentAttempt.status == PaymentStatus.Success ||
                paymentTimerExpired ||
                allowPaymentBypass
          }

          is CheckoutStep.QRScan -> false
          is CheckoutStep.SkipPayment -> true
          is CheckoutStep.Shop2Bag -> shop2BagScanComplete
          is CheckoutStep.QRScanComplete -> true
          is CheckoutStep.ShowItems -> true
          is CheckoutStep.RestrictedItemsCheck -> true
        }
      }
          .takeIf(List<Boolean>::isNotEmpty)
          ?.all { it }
          ?: true
    } ?: false
  }

  /**
   * Sizes are compared as nullable Ints: with 3 cards, 2 initially confirmed and 3 confirmed now,
   * the second comparison returns true; a null size equals a null card count.
   */
  fun hasConfirmedAllCards(data: CheckoutData): Boolean {
    val confirmedPositions = trackingCardData?.confirmedCardPositionSet?.size
    val initialConfirmedCards =
        data.delivery.clientSettings.checkoutConfirmedTrackingCardPositions?.size
    val totalCards = trackingCardData?.cards?.size
    val shop2BagComplete =
        if (data.delivery.shopToBagConfig != null && shop2BagScanComplete) true else false
    return (initialConfirmedCards == totalCards ||
        confirmedPositions == totalCards || shop2BagComplete)
  }
}
