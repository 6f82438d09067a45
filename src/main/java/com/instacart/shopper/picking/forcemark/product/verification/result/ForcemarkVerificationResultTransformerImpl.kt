/*
 * Holds the currency utility, the expected item and the screen content as public read-only
 * properties, and declares no other members.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem

class ForcemarkVerificationResultTransformerImpl(
    val currencyUtil: CurrencyUtil,
    val expectedItem: ISItem,
    val screenContent: ForcemarkVerificationResultScreenContent,
) {

}
