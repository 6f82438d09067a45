package com.instacart.shopper.picking.product.verification.intro

import com.instacart.shopper.core.utils.android.CurrencyUtil

/**
 * Takes a CurrencyUtil and exposes it as a public property.
 */
class ProductVerificationIntroTransformer(
    val currencyUtil: CurrencyUtil
) {
}
