package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * A labelled group of issue items.
 */
data class ItemSectionSpec(
    val label: ValueText,
    val items: List<FulfillmentItemSpec>
)
