/*
 * Renders a heading row followed by one grey chip per bag location. Chips wrap onto new lines
 * inside a FlowRow when the width runs out. Each chip's label comes from the location's string
 * resource and format arguments.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale60
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.staging.BagLocation
import com.instacart.shopper.automate.staging.impl.R

/**
 * Draws one chip: a grey rounded fill with a dashed grey outline. Its size comes from the padded
 * label inside it.
 */
@Composable
fun OtherBagLocation(
    location: BagLocation,
) {
    // The clip shape and the outline's corners both use this radius. Changing only one would make
    // the dashed border stop following the clipped corners.
    val radius = 12.dp
    // The clip comes before drawBehind, so the outline is clipped too. drawRoundRect centres the
    // 2.dp stroke on the chip's edge, so only its inner half shows. With intervals of 10f and 10f,
    // the outline draws 10 px of dash, then a 10 px gap, starting with a dash.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(radius))
            .background(color = SystemGrayscale10)
            .drawBehind {
                // Dashed outline drawn around the rounded chip
                drawRoundRect(
                    color = SystemGrayscale30,
                    cornerRadius = CornerRadius(
                        x = radius.toPx(),
                        y = radius.toPx()
                    ),
                    style = Stroke(
                        width = 2.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(10f, 10f),
                            phase = 0f,
                        )
                    )
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The resource's placeholders are filled from formatArgs when the text is resolved.
        val params = location.displayStringResParams
        // The 24.dp side and 10.dp top and bottom padding set the chip's width and height around
        // the text.
        Text(
            text = ResourceTextWithFormatArgs(params.stringRes, params.formatArgs),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
            style = TextStyleSpec.BodyEmphasized,
            color = SystemGrayscale60,
        )
    }
}

/**
 * An empty list still shows the heading, with no chips below it.
 */
@Composable
internal fun OtherBagLocations(bagLocations: List<BagLocation>) {
    Column(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular
            ).run {
                leading(stringResource(id = R.string.is_stage_bags_other_bags_heading))
                build("")
            }
        )

        val space = 10.dp
        FlowRow(
            modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(space),
            verticalArrangement = Arrangement.spacedBy(space)
        ) {
            // Each location becomes one chip, in list order. Chips in a line sit 10.dp apart, and
            // wrapped lines sit 10.dp apart.
            bagLocations.map {
                OtherBagLocation(location = it)
            }
        }
    }
}
