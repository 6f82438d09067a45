/*
 * Internal composable that forwards a payment method row spec unchanged to PaymentMethodRow for
 * rendering on screen.
 */
package com.instacart.shopper.earnings.cashout

import androidx.compose.runtime.Composable
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRow
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec

@Composable
internal fun CashoutPaymentMethodRow(spec: PaymentMethodRowSpec) = PaymentMethodRow(spec = spec)
