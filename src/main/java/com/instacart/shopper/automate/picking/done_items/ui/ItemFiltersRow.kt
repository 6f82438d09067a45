/*
 * Draws a horizontally scrolling row of rounded filter pills, each showing an optional identifier
 * icon and a description, with a border on selected pills. Selection comes only from the
 * isSelected flags in the passed list. A tap does not change it here; it sends a SetFilter event
 * with that pill's batch rank to the caller's consumer, which must supply an updated list for the
 * border to move.
 */
package com.instacart.shopper.automate.picking.done_items.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.automate.picking.done_items.DoneItemsEvent
import com.instacart.shopper.automate.picking.done_items.DoneItemsState
import com.instacart.shopper.ids.compose.identifierIconsId

/**
 * Emits a leading spacer, one pill per filter, then a trailing spacer, all separated by 4dp.
 */
@Composable
fun ItemFiltersRow(itemFilters: List<DoneItemsState.ItemFilter>, modifier: Modifier = Modifier, eventConsumer: (DoneItemsEvent) -> Unit) {
    // Spacer padding counts toward its width, so the leading spacer is 32dp wide and the first
    // pill starts 36dp in after the 4dp spacing; the trailing spacer is 16dp.
    LazyRow(modifier, content = {
        item { Spacer(modifier = Modifier.padding(horizontal = 16.dp)) }

        items(itemFilters) { tab ->
            val backgroundModifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(color = ColorSpec.SystemGrayscale20.value(), shape = RoundedCornerShape(14.dp))
            // The selected pill gets a border; the chain is combined with the background chain below
            val borderModifier = if (tab.isSelected) {
                // The border uses the same 14dp shape as the clip and background, so the outline
                // follows the rounded corners.
                backgroundModifier.border(2.dp, ColorSpec.BrandSecondaryDark.value(), RoundedCornerShape(14.dp))
            } else {
                backgroundModifier
            }

            val combinedModifier = backgroundModifier.then(borderModifier)

            ItemFilterPill(
                filter = tab,
                modifier = combinedModifier.clickable {
                    // The rank is passed as is, so a filter without a rank sends SetFilter(null).
                    eventConsumer.invoke(DoneItemsEvent.SetFilter(tab.batchRank))
                }
            )
        }

        item { Spacer(modifier = Modifier.padding(horizontal = 8.dp)) }
    }, horizontalArrangement = Arrangement.spacedBy(4.dp))
}

/**
 * Lays out one pill as an icon, if any, then text, both top-aligned.
 */
@Composable
private fun ItemFilterPill(filter: DoneItemsState.ItemFilter, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        if(filter.batchRank != null) {
            // Only ranked filters get an icon, chosen by the rank's integer value.
            IdentifierIcon(identifierIconsId(filter.batchRank.toInt()), modifier = Modifier.padding(start = 5.dp, top = 4.dp, bottom = 4.dp), size = IconSize.Medium)
        }
        Text(
            text = filter.description,
            modifier = Modifier.padding(
                start = if(filter.batchRank == null) 12.dp else 4.dp,
                top = 4.dp, end = 12.dp, bottom = 4.dp),
            style = TextStyleSpec.BodyEmphasized
        )
    }
}
