/*
 * Turns a PickingStageBagsState into the staging screen's content: a title, one order card per
 * delivery and an optional footer slider. Each card and the slider get lambdas that forward taps
 * and slides to the supplied eventConsumer as PickingStageBagsEvent values. The transformer keeps
 * no state of its own, so each call builds content only from the state passed in.
 */
package com.instacart.shopper.picking.stage.bags

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.picking.stage.bags.impl.R

class PickingStageBagsLegacyScreenDetailsTransformerImpl {

    /**
     * Cards keep the order of deliveryCardsData, and a card counts as completed when its id
     * appears in deliveriesCompletedStageBags.
     */
    fun toLegacyScreenDetails(
        state: PickingStageBagsState,
        eventConsumer: (PickingStageBagsEvent) -> Unit,
    ): PickingStageBagsScreenContent {
        return PickingStageBagsScreenContent(
            title = ResourceText(resource = R.string.picking_stage_bags_title),
            orderCards = state.deliveryCardsData.mapTo(ArrayList()) { deliveryCardData ->
                val isCompleted = state.deliveriesCompletedStageBags.contains(deliveryCardData.id)
                // Completed cards show only the name, any marker and an approved icon on a gray
                // card with 12dp rounded corners, and tapping them still sends AddBagLocations.
                if (isCompleted) {
                    // The multi-order flag is deliveryCardsData.size > 1, read from the captured
                    // state when the card is tapped: 2 cards give true, 1 card gives false.
                    CurrentOrderCardSpec(
                        topText = deliveryCardData.name,
                        trailingOptions = CurrentOrderCardSpec.TrailingOptions.Icon(Icons.Approved),
                        markerSpecs = listOfNotNull(deliveryCardData.markerSpec),
                        onClick = { eventConsumer(PickingStageBagsEvent.AddBagLocations(state.deliveryCardsData.size > 1, deliveryCardData.id)) },
                        cardSpec = CurrentOrderCardSpec.CardSpec(
                            ColorSpec.SystemGrayscale10,
                            RoundedCornerShape(12.dp),
                        ),
                    )
                } else {
                    // Pending cards show the bag count as a plural subtitle, so numOfBags 3 passes
                    // qty 3 and format argument 3, and add a tappable row with the call-to-action
                    // label and a chevron.
                    CurrentOrderCardSpec(
                        topText = deliveryCardData.name,
                        subTitleText = PluralsText(
                            resource = R.plurals.picking_stage_bags_num_of_bags,
                            qty = deliveryCardData.numOfBags,
                            formatArgs = listOf(deliveryCardData.numOfBags),
                            zero = null,
                        ),
                        trailingOptions = deliveryCardData.batchIconIdentifier?.let {
                            // The batch rank badge appears only when batchIconIdentifier is
                            // non-null; otherwise the card has no trailing option.
                            CurrentOrderCardSpec.TrailingOptions.BatchRank(
                                identifierIcons = it,
                            )
                        },
                        bottomSpec = RowBuilder(
                            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                            trailingLabelStyle = TextStyleSpec.BodyRegular,
                            remainingLabelStyle = TextStyleSpec.BodyRegular,
                        ).apply {
                            leading(label(ResourceText(resource = R.string.picking_stage_bags_cta)))
                            trailing(
                                trailingOption = DsRowSpec.TrailingOption.Icon(icon = Icons.ChevronRight),
                            )
                        }.build(id = ""),
                        onClick = { eventConsumer(PickingStageBagsEvent.AddBagLocations(state.deliveryCardsData.size > 1, deliveryCardData.id)) },
                    )
                }
            },
            footerSliderSpec = if (state.allDeliveriesCompleted) {
                // The slider exists only when allDeliveriesCompleted is true, and finishing the
                // slide emits a new CompleteBatch event.
                SliderSpec(
                    text = ResourceText(resource = R.string.picking_stage_bags_complete_batch),
                    onSlideCompleted = { eventConsumer(PickingStageBagsEvent.CompleteBatch()) },
                )
            } else null,
        )
    }
}
