/*
 * Groups what a payment container needs: the consumer, optional tap-and-pay card data and the
 * status spec.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.shopper.checkout.PaymentConsumer
import com.instacart.shopper.util.tapandpay.VirtualCardData

data class PaymentContainerSpec(
    val consumer: PaymentConsumer,
    val tapAndPayState: VirtualCardData?,
    val paymentStatusSpec: PaymentStatusSpec,
)
