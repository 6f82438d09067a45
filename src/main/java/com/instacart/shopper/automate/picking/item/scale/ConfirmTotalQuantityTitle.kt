/*
 * Renders a title-styled section heading that shows the confirm-total-quantity string resource,
 * keyed "confirm-total-quantity".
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
internal fun LazyItemScope.ConfirmTotalQuantityTitle() {
    // As a LazyItemScope extension, this can be called only from a lazy list item block.
    SectionTitle(
        spec = SectionTitleSpec(
            key = "confirm-total-quantity",
            titleTextStyle = TextStyleSpec.Title,
            title = ResourceText(R.string.picking_confirm_total_quantity),
            null,
            null
        )
    )
}
