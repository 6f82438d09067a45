/*
 * Renders one location row for label assignment: a title with the location's name, an optional
 * label-count stepper beside it, and a carousel of item images below when the spec lists any
 * items. All data and callbacks come from the single AssignLabelsLocationRowSpec. Increment and
 * decrement events go straight to the stepper, so this composable holds no state of its own.
 */
package com.instacart.shopper.picking.bag.preparation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.bag.staging.core.BagStagingOrderItemSpecs
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge

@Composable
internal fun LocationLabelRow(spec: AssignLabelsLocationRowSpec) {
    Column {
        // The row spans the full width with start padding only. The title's weight(1f) takes the
        // leftover width, so the stepper keeps its own size at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Keyline),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                spec.name,
                style = TextStyleSpec.Title,
                modifier = Modifier.weight(1f),
            )

            // A negative label count hides the stepper
            spec.labelCount.takeIf { it >= 0 }?.let { labelCount ->
                BagLocationLabelStepper(
                    labelCount = labelCount,
                    onIncrement = spec.onIncrement,
                    onDecrement = spec.onDecrement,
                    maxLabels = spec.totalLabelsToAssign,
                    modifier = Modifier
                        .widthIn(max = 200.dp)
                        .heightIn(max = 64.dp)
                )
            }
        }

        // With no item specs the carousel is skipped, leaving only the title row.
        if (spec.itemSpecs.isNotEmpty()) {
            Carousel(
                modifier = Modifier.padding(bottom = Keyline)
            ) {
                spec.itemSpecs.forEach { item: BagStagingOrderItemSpecs ->
                    item {
                        // An item whose image is null still adds an item block, but with no badge
                        // in it.
                        item.image?.let { image ->
                            ImageBadge(image)
                        }
                    }
                }
            }
        }
    }
}
