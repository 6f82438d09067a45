package com.instacart.shopper.checkout.payment.bypass

/**
 * Callback whose invoke does nothing and returns Unit.
 */
object CantScanSheetLeadingNoOp : () -> Unit {
    override fun invoke() = Unit // No-op
}
