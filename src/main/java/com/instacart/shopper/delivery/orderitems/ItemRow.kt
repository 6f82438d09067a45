/*
 * Holds the data for one item row: the item, an optional replacement, an instruction row and its
 * translated text, all nullable.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

data class ItemRow(
    val itemSpec: FulfillmentItemSpec?,
    val replacement: FulfillmentItemSpec?,
    val instruction: DsRowSpec?,
    val translatedInstruction: TranslatedTextSpec?
)
