/*
 * Renders the drop-off instructions as Compose rows. Step draws a step that is not active as a
 * single design-system row, leading with a success check when visited or a numbered gray badge
 * otherwise. CurrentStep draws the active step expanded: title, message, a 16:9 photo loaded from
 * the step's URL and a full-width Next button that hands control back through onNextClicked. Both
 * take an index that is already ready to show, so the caller handles numbering.
 */
package com.instacart.shopper.picking.bagstaging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Collapsed form for a step that is not the active one; index is shown exactly as passed, with no
 * offset applied here.
 */
@Composable
fun Step(
    visited: Boolean,
    index: Int,
    step: BagStagingStep.DropOffInformation.Step,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        val s = TextStyleSpec.BodyRegular
        val row = RowBuilder(s, s, s)
        row.leading(
            row.label(step.message, style = s),
            DsRowSpec.LeadingOption.Icon(
                if (visited) {
                    // A visited step drops its number and shows the approved icon tinted with the
                    // success color.
                    Icons.Approved.customize(tint = ColorSpec.SystemSuccessRegular)
                } else {
                    // Unvisited steps show index as text inside a badge in the lighter
                    // Grayscale60, unlike the Grayscale80 badge of CurrentStep.
                    BadgeCustomIcon(ValueText(index.toString()), ColorSpec.SystemGrayscale60)
                },
                null
            )
        )

        DsRow(row.build(""))
    }

}

@Composable
fun CurrentStep(
    index: Int,
    step: BagStagingStep.DropOffInformation.Step,
    onNextClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        val s = TextStyleSpec.BodyRegular
        val row = RowBuilder(s, s, s)
        // Unlike Step, this row carries both the step title and its message beside the badge.
        row.leading(
            row.label(step.title),
            row.label(step.message),
            DsRowSpec.LeadingOption.Icon(
                BadgeCustomIcon(ValueText(index.toString()), ColorSpec.SystemGrayscale80),
                null
            )
        )

        DsRow(row.build(""))

        // The photo keeps the available width and derives its height from the 16:9 ratio, so a box
        // 320dp wide is 180dp tall, inset by Keyline on each side and clipped to 12dp rounded
        // corners.
        ContentBox(
            NetworkImage(
                step.photoUrl,
                null,
                ItemPlaceholderSpec(),
                ItemPlaceholderSpec()
            ),

            Modifier
                .padding(horizontal = Keyline)
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .aspectRatio(ratio = 16f / 9f, matchHeightConstraintsFirst = false)
        )

        // Tapping Next only calls onNextClicked; moving on to the following step is up to the
        // caller.
        PrimaryButton(
            ResourceText(R.string.bag_staging_text_next),
            onNextClicked,
            Modifier.fillMaxWidth()
        )
    }

}
