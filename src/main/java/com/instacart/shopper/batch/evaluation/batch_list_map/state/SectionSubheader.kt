/*
 * Pairs an optional icon with attributed text to form a section subheader.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class SectionSubheader(
    val icon: IconSlot?,
    val description: AttributedTextSpec
)
