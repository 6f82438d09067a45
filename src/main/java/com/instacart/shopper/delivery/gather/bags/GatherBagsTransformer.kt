/*
 * Holds Android resources and a currency utility, with no methods defined.
 */
package com.instacart.shopper.delivery.gather.bags

import android.content.res.Resources
import com.instacart.shopper.core.utils.android.CurrencyUtil

class GatherBagsTransformer(
    val res: Resources,
    val currencyUtil: CurrencyUtil,
)
