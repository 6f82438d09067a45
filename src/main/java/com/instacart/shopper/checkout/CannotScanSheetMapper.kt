/*
 * Turns a can't-scan event into one result that carries a confirmation sheet, then completes. The
 * sheet is chosen by whether the checkout type is known and a remote feature toggle is on. In that
 * case the text comes from the tracking card and the primary button sends ContactAgent. Otherwise
 * the text comes from fixed string resources and the primary button sends
 * FallBackToRegularPayment.
 */
package com.instacart.shopper.checkout

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CannotScanSheetMapper(
  private val checkoutVm: CheckoutVM
) : Function<CheckoutEvent, ObservableSource<CheckoutResult>> {

  override fun apply(t: CheckoutEvent): ObservableSource<CheckoutResult> {
    // This mapper must receive only ShowCanNotScanConfirmationSheet, because any other event fails
    // the cast with a ClassCastException.
    val trackingCard = (t as CheckoutEvent.ShowCanNotScanConfirmationSheet).trackingCard

    val checkoutType = checkoutVm.checkoutType
    // With the toggle on, the sheet text comes from the tracking card for the current checkout type.
    val showCheckoutTypeSheet = checkoutType != null &&
      (checkoutVm.roulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_fs_albertsons_bypass_block_marqeta"))

    val confirmationSheet = if (showCheckoutTypeSheet) {
      // Here checkoutType is known to be non-null. "self_checkout" picks the self-checkout sheet,
      // and every other value picks the cashier sheet.
      val confirmationSheet = if (checkoutType == "self_checkout") {
        trackingCard.selfCheckoutSheet
      } else {
        trackingCard.cashierCheckoutSheet
      }
      checkoutVm.buildConfirmationSheet(
        question = ValueText(confirmationSheet?.title.orEmpty()),
        description = ValueText(confirmationSheet?.description.orEmpty()),
        primaryButtonText = ValueText(confirmationSheet?.primaryButtonTitle.orEmpty()),
        secondaryButtonText = ValueText(confirmationSheet?.secondaryButtonTitle.orEmpty()),
        primaryButtonEvent = CheckoutEvent.ContactAgent()
      )
    } else {
      // The arguments are positional, in the order question, description, primary text, dismiss
      // text and primary event.
      checkoutVm.buildConfirmationSheet(
        ResourceText(R.string.payment_bypass_card_confirmation_title),
        ResourceText(R.string.payment_bypass_card_confirmation_subtitle),
        ResourceText(R.string.payment_bypass_card_confirmation_primary),
        ResourceText(com.instacart.shopper.core.utils.android.R.string.text_dismiss),
        CheckoutEvent.FallBackToRegularPayment()
      )
    }

    return Observable.just(
      CheckoutResult.CantScanConfirmationSheet(confirmationSheet.toSheetDelegate()),
    )
  }
}
