/*
 * Draws pickup instructions as a full-width Compose column. The column holds an optional image
 * card, an overview row, a divider and a section title, one numbered row per detail instruction,
 * and a clickable read-more row that reports Event.LmdReadMore through the events callback. All
 * content comes straight from the ISLmdPickupInstructions fields, and the only state kept is the
 * remembered click lambda. The JvmName makes the compiled class for this file
 * PickupInstructionsEpoxyModelKt.
 */
@file:JvmName("PickupInstructionsEpoxyModelKt")

package com.instacart.shopper.picking.bagscan.epoxy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.data.batch.ISLmdPickupInstructions
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.bagscan.find_staging_area.Event
import com.instacart.shopper.picking.bagscan.impl.R

/**
 * The read-more row is the only place that calls events, and it sends one Event.LmdReadMore per
 * tap.
 */
@Composable
fun PickupInstructions(
    instructions: ISLmdPickupInstructions,
    events: (Event) -> Unit
) {
    // Children stack from the top in source order and align to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The image card is drawn only when isNotEmptyNorNull returns true for imageUrl. Otherwise
        // the column begins with the overview row.
        if (instructions.imageUrl.isNotEmptyNorNull()) {
            // Padding follows height in the chain, so the 12dp top inset is taken from within the
            // fixed 260dp, leaving 248dp below it. The 16dp side insets come out of the full
            // width.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            ) {

                // The !! relies on the check above having passed. The image is fitted inside the
                // card and given an item placeholder spec.
                ContentBox(
                    contentSlot = NetworkImage(
                        url = instructions.imageUrl!!,
                        contentScale = ContentScale.Fit,
                        placeholder = ItemPlaceholderSpec()
                    )
                )
            }
        }

        // A null overViewInstructions still draws this row, with empty text.
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(
                    label = label(
                        text = instructions.overViewInstructions.orEmpty().toTextSpec(),
                        color = ColorSpec.SystemGrayscale80,
                        fontWeight = FontWeight.Regular
                    )
                )
            }.build("")
        )

        // The divider always separates the overview from the titled instruction list, whether or
        // not there are details.
        SectionDivider()

        // The title pairs a fixed identifier string with the intro_pickup_instructions resource as
        // its visible text.
        SectionTitle(
            spec = SectionTitleSpec.A(
                "bag_staging_header_section",
                ResourceText(R.string.intro_pickup_instructions)
            )
        )

        // A null or empty detailInstructions list draws no numbered rows. The rows follow list
        // order.
        instructions.detailInstructions?.forEachIndexed { index, detailInstruction ->
            DsRow(
                spec = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular
                ).apply {
                    // The badge shows the one-based position, so index 0 reads "1" and index 2
                    // reads "3".
                    leading(
                        label = label(
                            text = detailInstruction.toTextSpec(),
                            color = ColorSpec.SystemGrayscale80,
                            fontWeight = FontWeight.Regular
                        ),
                        option = DsRowSpec.LeadingOption.Icon(
                            icon = BadgeCustomIcon(
                                textSpec = (index + 1).toString().toTextSpec(),
                                colorSpec = ColorSpec.SystemGrayscale00,
                                backgroundColorSpec = ColorSpec.SystemGrayscale80
                            )
                        ),
                    )
                }.build("")
            )
        }


        // Keying remember on events keeps one lambda instance across recompositions until a
        // different callback is passed. Each tap still builds a fresh Event.LmdReadMore.
        val readMoreClickListenerRef: () -> Unit = remember(events) {
            { events(Event.LmdReadMore()) }
        }
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular
            ).apply {
                // Unlike the rows above, this label leaves fontWeight unset, and the Clickable
                // option runs the remembered lambda when tapped.
                leading(
                    label = label(
                        text = ResourceText(R.string.intro_read_more),
                        color = ColorSpec.SystemGrayscale80
                    ),
                    option = DsRowSpec.LeadingOption.Clickable(readMoreClickListenerRef)
                )
            }.build("")
        )
    }
}
