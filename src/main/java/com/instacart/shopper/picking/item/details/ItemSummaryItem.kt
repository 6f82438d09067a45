/*
 * Shows an item's name-and-size block and its preference option as a left-aligned column inside a
 * lazy list. Each part is optional and is skipped when absent. Keyline insets on both sides line
 * the summary up with other keyline-based rows.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.picking.item.details.models.ItemDetailsNameAndSize
import com.instacart.shopper.picking.ui.components.PreferenceOptionContent

@Composable
public fun LazyItemScope.ItemSummaryItem(
    spec: ItemSummarySpec,
) {
    // The bottom padding of 8 dp stays even when both parts are null. In that case the item still
    // takes up 8 dp of empty space.
    Column(
        Modifier.padding(start = Keyline, end = Keyline, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The spacedBy gap of 8 dp is inserted only between children that are emitted. With just
        // one part present, no gap appears.
        spec.nameAndSize?.let { ItemDetailsNameAndSize(it) }
        spec.preference?.let { PreferenceOptionContent(it) }
    }
}
