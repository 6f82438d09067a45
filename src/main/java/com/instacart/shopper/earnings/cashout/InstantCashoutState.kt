/*
 * Holds an immutable snapshot of the instant cashout screen. The animation spec, payout details
 * and payment methods section may each be absent.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.earnings.endpoint.models.ISInstantCashoutPayoutDetails

data class InstantCashoutState(
  val isLoading: Boolean,
  val cashoutButtonSpec: ButtonSpec,
  val transferAnimationSpec: TransferAnimationSpec?,
  val payoutDetails: ISInstantCashoutPayoutDetails?,
  val paymentMethodsSection: PaymentMethodsSectionSpec?
)
