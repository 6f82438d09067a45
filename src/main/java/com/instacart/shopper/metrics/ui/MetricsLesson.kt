/*
 * Renders a lesson card for shopper metrics from a MetricsLessonSpec. The card stacks a top row
 * above an optional divider and action row. In the top row, the info row takes the width left over
 * beside an optional trailing content slot. When the spec carries an action, the whole column,
 * action row included, becomes one click target. A preview builds one full spec and copies it with
 * the optional parts set to null to show all four layouts.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * The caller's modifier goes to the Card with 12dp of vertical padding added, so the spacing
 * between stacked lessons comes from each card itself; the inner parts start from fresh Modifiers
 * instead.
 */
@Composable
fun MetricsLesson(
    spec: MetricsLessonSpec,
    modifier: Modifier = Modifier
) = Card(modifier = modifier.padding(vertical = 12.dp)) {
    // With no action the Column gets a bare Modifier, so it has no click handling at all rather
    // than a handler that does nothing.
    Column(
        modifier = spec.action?.let { Modifier.clickable(onClick = it) } ?: Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f lets the info row fill whatever width the 72dp trailing slot and its 8dp
            // plus Keyline side padding leave, for example the full row width when the slot is
            // null.
            MetricsFlexibleRow(
                modifier = Modifier.weight(1f),
                spec = spec.infoRow
            )

            // Padding is applied before size, so the slot keeps a 72dp square with 12dp rounded
            // corners, and the 16dp vertical padding makes the top row at least 104dp tall
            // whenever the slot is present.
            spec.infoRowTrailingContentSlot?.let { infoRowTrailingContentSlot ->
                ContentBox(
                    contentSlot = infoRowTrailingContentSlot,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = Keyline,
                        )
                        .padding(vertical = 16.dp)
                        .size(72.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
            }
        }

        // The divider and action row appear together or not at all, so a lesson without an action
        // row ends with no trailing divider.
        spec.actionRow?.let { actionRow ->
            SectionDivider(
                padding = PaddingValues(0.dp)
            )
            MetricsFlexibleRow(spec = actionRow)
        }
    }
}

/**
 * Preview composable whose action is an empty lambda, so every variant is clickable yet does
 * nothing.
 */
@Composable
fun MetricsLessonPreview() = PreviewThemeShopper {
    val defaultSpec = MetricsLessonSpec(
        infoRow = MetricsFlexibleRowSpec(
            leading = MetricsFlexibleRowSpec.RowContent(
                label1 = AttributedText(
                    text = "Shopping efficiently".toTextSpec(),
                    color = ColorSpec.SystemGrayscale80,
                    style = TextStyleSpec.BodyEmphasized
                ),
                label2 = AttributedText(
                    text = "Learn about best practices that can help you shop more efficiently".toTextSpec(),
                    color = ColorSpec.SystemGrayscale80,
                    style = TextStyleSpec.BodyRegular
                ),
                label3 = AttributedText(
                    text = "1.5 minutes".toTextSpec(),
                    color = ColorSpec.SystemGrayscale60,
                    style = TextStyleSpec.BodyRegular
                )
            )
        ),
        infoRowTrailingContentSlot = object : ContentSlot {
            @Composable
            override fun BoxScope.Content() {
                Box(
                    modifier = Modifier
                        .background(ColorSpec.BrandSecondaryRegular.value(), RectangleShape)
                        .size(144.dp)
                )
            }
        },
        actionRow = MetricsFlexibleRowSpec(
            leading = MetricsFlexibleRowSpec.RowContent(
                label1 = AttributedText(
                    text = "Start lesson".toTextSpec(),
                    color = ColorSpec.SystemGrayscale80,
                    style = TextStyleSpec.BodyEmphasized
                )
            ),
            trailing = MetricsFlexibleRowSpec.RowContent(
                leadingIcon = Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30)
            )
        ),
        action = {}
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Covers each on/off combination of the trailing slot and action row: both, no slot, no
        // action row, and neither.
        MetricsLesson(defaultSpec)
        MetricsLesson(defaultSpec.copy(infoRowTrailingContentSlot = null))
        MetricsLesson(defaultSpec.copy(actionRow = null))
        MetricsLesson(defaultSpec.copy(infoRowTrailingContentSlot = null, actionRow = null))
    }
}
