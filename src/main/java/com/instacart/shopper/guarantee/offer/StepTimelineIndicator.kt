/*
 * Draws one vertical timeline marker: a line segment, a circle holding caller content, and a
 * second segment, stacked and centred in a column. The spec supplies sizes, colours and the step's
 * position. The position decides which segments are painted and which stay transparent, so
 * neighbouring markers join into one line: START hides the top segment, END hides the bottom, and
 * MIDDLE shows both.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun StepTimelineIndicator(
    modifier: Modifier = Modifier,
    spec: StepIndicatorSpec,
    circleContent: @Composable BoxScope.() -> Unit = {},
) {
    // Resolved once per composition; the line colour is shared by both segments.
    val circleBackgroundColor = spec.circleColor.value()
    val lineBackgroundColor = spec.lineColor.value()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top segment has a fixed height even when transparent, so the circle sits at the same
        // offset in every state.
        val aboveLineModifier = Modifier
            .width(spec.lineWidth)
            .height(RowVerticalPadding)

        // Line segment above the circle, hidden for the first step
        Box(
            modifier = aboveLineModifier.then(
                when (spec.state) {
                    TimelineState.START -> aboveLineModifier
                        .background(Color.Transparent, RectangleShape)
                    TimelineState.MIDDLE -> aboveLineModifier
                        .background(lineBackgroundColor, RectangleShape)
                    TimelineState.END -> aboveLineModifier
                        .background(lineBackgroundColor, RectangleShape)
                }
            )
        )

        // Diameter is twice circleRadius; for example, a radius of 12 dp gives a 24 dp circle.
        Box(
            modifier = Modifier
                .size(spec.circleRadius * 2)
                .background(circleBackgroundColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            circleContent()
        }

        // weight(1f) lets the bottom segment take all height left after the top segment and the
        // circle, so it stretches to the height set by the caller's modifier.
        val belowLineModifier = Modifier
            .width(spec.lineWidth)
            .height(IntrinsicSize.Max)
            .weight(1f)

        // Line segment below the circle, hidden for the last step
        Box(
            modifier = belowLineModifier.then(
                when (spec.state) {
                    TimelineState.START -> belowLineModifier
                        .background(lineBackgroundColor, RectangleShape)
                    TimelineState.MIDDLE -> belowLineModifier
                        .background(lineBackgroundColor, RectangleShape)
                    TimelineState.END -> belowLineModifier
                        .background(Color.Transparent, RectangleShape)
                }
            )
        )
    }
}
