/*
 * Holds a CurrencyUtil and an InStoreRouletteImpl as public properties, and declares no behaviour
 * of its own.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl

class ItemSearchTransformerImpl(
    val currencyUtil: CurrencyUtil,
    val inStoreRoulette: InStoreRouletteImpl
)
