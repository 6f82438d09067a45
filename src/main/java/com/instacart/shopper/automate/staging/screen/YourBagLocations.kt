/*
 * Renders a "your bags" heading above a wrapping set of staged bag locations, each shown as a
 * rounded gray chip with a formatted label and a trash icon. YourBagLocations draws the heading
 * row, then builds one YourBagLocation per list entry and passes in that entry's list position.
 * Tapping a chip's icon sends ConfirmRemoveStagedBag with that position to the caller's event
 * consumer. Nothing is remembered between compositions; the list and the consumer both come from
 * the caller.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.staging.BagLocation
import com.instacart.shopper.automate.staging.StageBagsEvent
import com.instacart.shopper.automate.staging.impl.R

/**
 * One removable chip; yourBagLocationIndex is reported back unchanged, so it must match the
 * entry's position in the list the caller holds.
 */
@Composable
fun YourBagLocation(
    eventConsumer: (StageBagsEvent) -> Unit,
    bagLocation: BagLocation,
    yourBagLocationIndex: Int
) {
    // Clipping comes before background, so the rectangular gray fill is cut to the 12dp rounded
    // corners.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(SystemGrayscale10, RectangleShape)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        val displayStringResParams = bagLocation.displayStringResParams
        // The label text is resolved from the bag location's string resource and format arguments;
        // weight with fill = false lets it take less than its share of the row's width.
        Text(
            ResourceTextWithFormatArgs(
                displayStringResParams.stringRes,
                displayStringResParams.formatArgs
            ), modifier = Modifier
                .padding(top = 10.dp, end = 8.dp, bottom = 10.dp)
                .weight(1f, fill = false),
            style = TextStyleSpec.BodyEmphasized
        )

        // Padding precedes clickable, so the 10dp vertical padding is outside the tappable area;
        // requiredSize keeps the icon at 24dp even under tighter constraints, and the test tag
        // lets UI tests find it.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_trash_your_bag_locations),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .clickable { eventConsumer(StageBagsEvent.ConfirmRemoveStagedBag(yourBagLocationIndex)) }
                .requiredSize(24.dp, 24.dp)
                .testTag("Delete icon")
                .weight(1f, fill = false)
        )

    }
}

@Composable
internal fun YourBagLocations(
    yourBagLocations: List<BagLocation>,
    eventConsumer: (StageBagsEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsRow(
            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).run {
                leading(stringResource(R.string.is_stage_bags_your_bags_heading))
                build("")
            })

        // Chips wrap onto new lines when the width runs out, with 10dp gaps between chips and
        // between lines.
        FlowRow(
            modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // For example, tapping the third chip's icon sends ConfirmRemoveStagedBag(2); an empty
            // list shows only the heading.
            yourBagLocations.forEachIndexed { index, bagLocation ->
                YourBagLocation(
                    eventConsumer = eventConsumer,
                    bagLocation = bagLocation,
                    yourBagLocationIndex = index
                )
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun YourBagLocationsPreview() = PreviewThemeShopper {
}
