/*
 * Pairs an icon with attributed text; a batch card holds up to two.
 */
package com.instacart.shopper.batch.card

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class BatchOverviewItem(
    val icon: IconSlot,
    val text: AttributedTextSpec
)
