/*
 * Renders a title-styled section heading that shows the more-items-required string resource, keyed
 * "more-items-required".
 */
package com.instacart.shopper.automate.picking.item.scale

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.automate.picking.impl.R

@Composable
internal fun LazyItemScope.MoreItemsRequiredTitle() {
    SectionTitle(
        spec = SectionTitleSpec(
            key = "more-items-required",
            titleTextStyle = TextStyleSpec.Title,
            title = ResourceText(R.string.picking_more_items_required),
            null,
            null
        )
    )
}
