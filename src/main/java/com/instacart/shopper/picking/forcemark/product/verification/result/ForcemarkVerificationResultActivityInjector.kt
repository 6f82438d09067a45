package com.instacart.shopper.picking.forcemark.product.verification.result

/**
 * Fills the verification result screen's injected fields.
 */
interface ForcemarkVerificationResultActivityInjector {
    fun inject(activity: ForcemarkVerificationResultActivity)
}
