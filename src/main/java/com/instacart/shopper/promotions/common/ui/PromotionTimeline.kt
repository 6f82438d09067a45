/*
 * Renders an ordered list of promotion tasks as a vertical timeline, with a small gray circular
 * node left of each task and a thin vertical connector between consecutive rows. A single task is
 * shown alone, with no node or connector. The node and connector share size and color constants,
 * so the connector stays centered under each node. Two previews cover the one-task and three-task
 * paths.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

@Composable
internal fun PromotionTimeline(spec: PromotionTimelineSpec, modifier: Modifier = Modifier) {
    // Exactly one task skips all timeline decoration. An empty list takes the else branch and
    // renders an empty Column.
    if (spec.tasks.size == 1) {
        PromotionTask(spec = spec.tasks.single(), modifier = modifier)
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            spec.tasks.forEachIndexed { index, task ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    TimelineNode()
                    // The caller's modifier applies only to the outer Column, never to individual
                    // tasks. Each task gets a fixed 8dp gap from its node.
                    PromotionTask(spec = task, modifier = Modifier.padding(start = 8.dp))
                }
                // Connectors go only between rows, so three tasks (lastIndex 2) produce two lines.
                if (index != spec.tasks.lastIndex) {
                    TimelineLine()
                }
            }
        }
    }
}

@Composable
private fun TimelineLine() {
    // The start offset is (8dp - 1dp) * 0.5 = 3.5dp, so the 1dp line spans 3.5–4.5dp, the middle
    // of the node. Its fixed 16dp height sets the spacing between rows.
    Box(
        modifier =
        // centers the line under the middle of the node
        Modifier.padding(start = (TimelineNodeSize - TimelineLineWidth) * 0.5f)
            .size(width = TimelineLineWidth, height = 16.dp)
            .background(color = TimelineColor.value(), shape = RectangleShape)
    )
}

@Composable
private fun TimelineNode() {
    Box(
        modifier = Modifier
            .size(TimelineNodeSize)
            .background(color = TimelineColor.value(), shape = CircleShape)
    )
}

/**
 * The connector's padding is derived from these two sizes, so changing either keeps the line
 * centered.
 */
private val TimelineNodeSize = 8.dp
private val TimelineLineWidth = 1.dp
/**
 * The node and connector both resolve this through value() at composition, so their colors always
 * match.
 */
private val TimelineColor: DesignColor = ColorSpec.SystemGrayscale30

/**
 * A one-element list exercises the branch that shows the task without node or line.
 */
@Preview
@Composable
fun PreviewPromotionTimeline_Singleton() {
    PreviewThemeShopper {
        PromotionTimeline(
            spec = PromotionTimelineSpec(
                tasks = listOf(
                    PromotionTaskSpec(
                        leading = AttributedTextSpec(AttributedText("• Purchase at the store".toTextSpec()))
                    )
                )
            )
        )
    }
}

/**
 * Three tasks should show three nodes and two connectors.
 */
@Preview
@Composable
fun PreviewPromotionTimeline_Many() {
    PreviewThemeShopper {
        PromotionTimeline(
            spec = PromotionTimelineSpec(
                tasks = listOf(
                    PromotionTaskSpec(
                        leading = AttributedTextSpec(AttributedText("• Subscribe to Acme Promotions".toTextSpec()))
                    ),
                    PromotionTaskSpec(
                        leading = AttributedTextSpec(AttributedText("• Purchase at the store".toTextSpec()))
                    ),
                    PromotionTaskSpec(
                        leading = AttributedTextSpec(AttributedText("• Get paid your promotion rate".toTextSpec()))
                    )
                )
            )
        )
    }
}
