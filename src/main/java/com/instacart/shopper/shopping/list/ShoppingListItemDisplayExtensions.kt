/*
 * Picks the secondary text shown under an order item in the shopping list.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.picking.flows.navigation.core.hasReplacementM1Redesign

/**
 * Branches are tried in order, so an Rx item shows its product code even when it has a substitute.
 * A substituted item shows the original-item label only when hasReplacementM1Redesign is false,
 * and every other item falls through to estimated price and weight per unit.
 */
fun ISOrderItem.calculateSubtitle(util: CurrencyUtil): TextSpec {
    val hasReplacement = substitute != null
    return when {
        // isRxItem is nullable, so null is treated the same as false.
        isRxItem == true -> ValueText(itemProductCode())
        hasReplacement && !hasReplacementM1Redesign() -> ResourceText(R.string.original_item_text)
        else -> item.estimatedPriceAndWeightPerUnit(util, true)
    }
}
