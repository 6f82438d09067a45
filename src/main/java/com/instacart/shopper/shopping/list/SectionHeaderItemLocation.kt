/*
 * Renders a shopping-list header as an item-location label, using the header text as the title and
 * the header's location color as its color.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.item.ItemLocation
import com.instacart.shopper.ids.shopper.item.ItemLocationSpec
import com.telvaren.coreui.extensions.toColorSpec

internal class SectionHeaderItemLocation(
    private val model: ShoppingListItemModel.Header,
) {
    @Composable
    fun LazyItemScope.Content() {
        // When the model has no location color, the color falls back to SystemGrayscale00.
        ItemLocation(
            ItemLocationSpec(
                title = model.text.toTextSpec(),
                color = model.locationColor?.toColorSpec() ?: ColorSpec.SystemGrayscale00,
            )
        )
    }
}
