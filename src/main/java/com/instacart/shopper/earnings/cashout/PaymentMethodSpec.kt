/*
 * Pairs a payment method's id with its display row and an optional service message.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec

data class PaymentMethodSpec(
  val methodId: String,
  val method: PaymentMethodRowSpec,
  val messageSpec: ServiceMessageSpec?
)
