/*
 * Turns hub screen details into renderable content: one pill per category, order cards for the
 * selected category only, and the service message passed through unchanged. Pill and card clicks
 * go to the supplied event callback. The transformer holds no state, so each call depends only on
 * its arguments.
 */
package com.instacart.shopper.order.actions.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec

class OrderActionsHubTransformerImpl {

    /**
     * Builds the content in one pass, so a changed selection shows only after details with a new
     * selectedIndex are transformed again.
     */
    fun transform(details: OrderActionsHubScreenDetails, onEvent: (OrderActionsHubEvent) -> Unit): UiState.Content {
        val categories = details.categories
        val selectedIndex = details.selectedIndex
        // getOrNull tolerates an out-of-range index: with 3 categories and selectedIndex 5, no
        // pill is marked selected and orderCards is empty.
        val selectedCategory = categories.getOrNull(selectedIndex)
        return UiState.Content(
            title = ValueText(details.title),
            pillSpecs = categories.mapIndexed { index, item ->
                PillSpec(
                    label = item.pillLabel.toTextSpec(),
                    selected = index == selectedIndex,
                    onClick = {
                        onEvent(OrderActionsHubEvent.CategorySelected(index))
                    }
                )
            },
            orderCards = selectedCategory?.orders.orEmpty().map {
                // Each card kind maps to its own spec. Only in-progress cards carry an action and
                // emit Navigate; the other kinds have no-op clicks.
                when (val card = it.card) {
                    is OrderCard.InProgress -> {
                        val spec = card.card
                        CurrentOrderCardSpec(
                            topText = spec.title,
                            subTitleText = spec.subtitle,
                            bottomSpec = spec.action,
                            onClick = {
                                onEvent(OrderActionsHubEvent.Navigate)
                            }
                        )
                    }

                    is OrderCard.Pending -> {
                        // Pending cards show a title and subtitle with no bottom action.
                        val spec = card.card
                        CurrentOrderCardSpec(
                            topText = spec.title,
                            subTitleText = spec.subtitle,
                            onClick = {},
                        )
                    }

                    is OrderCard.Completion -> {
                        // Completion cards drop the subtitle and lead with the card's icon.
                        val spec = card.card
                        CurrentOrderCardSpec(
                            topText = spec.title,
                            leadingOptions = CurrentOrderCardSpec.LeadingOptions.Icon(spec.leadingIcon),
                            onClick = {},
                        )
                    }

                    is OrderCard.Cancelled -> {
                        // Cancelled cards add a grayscale background with 12 dp rounded corners,
                        // which sets them apart visually.
                        val spec = card.card
                        CurrentOrderCardSpec(
                            topText = spec.title,
                            subTitleText = spec.subtitle,
                            onClick = {},
                            cardSpec = CurrentOrderCardSpec.CardSpec(
                                backgroundColor = ColorSpec.SystemGrayscale10,
                                roundedCornerShape = RoundedCornerShape(12.dp)
                            )
                        )
                    }
                }
            },
            serviceMessageSpec = details.serviceMessageSpec
        )
    }
}
