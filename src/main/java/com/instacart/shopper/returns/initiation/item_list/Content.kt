/*
 * Bundles the item list screen's display data: an optional title, an instruction row, the item
 * rows and a bottom action.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec

data class Content(
    val title: ValueText?,
    val instruction: ContentRowSpec,
    val items: ArrayList<ItemRowSpec>,
    val bottomAction: BottomActionSpec,
)
