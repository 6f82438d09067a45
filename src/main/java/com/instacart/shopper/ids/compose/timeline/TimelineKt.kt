/*
 * Draws a vertical timeline where each step is a row: on the left, a track column with a colored
 * circular node joined by thin lines, and on the right, the step's trailing content. Timeline
 * places the rows in a Column, while the LazyListScope extension emits one lazy item per step.
 * Both paths go through TimelineRow, which uses the step's index to decide whether to draw a line
 * above and below the node. The previews build a seven-step spec and show it in both layouts.
 */
package com.instacart.shopper.ids.compose.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun Timeline(
    spec: TimelineSpec,
    modifier: Modifier = Modifier,
) = Column(modifier)
{
    val steps = spec.steps
    // Passing lastIndex lets each row find out if it is the final one. An empty list has lastIndex
    // -1 and produces no rows.
    steps.forEachIndexed { index, step ->
        TimelineRow(index, steps.lastIndex, step)
    }
}

// Adds every step of the spec as an item of the lazy list.
fun LazyListScope.timeline(
    spec: TimelineSpec,
    modifier: Modifier = Modifier,
) {
    // Here the modifier is applied to every row, whereas Timeline applies it to the enclosing
    // Column.
    itemsIndexed(spec.steps) { index, step ->
        TimelineRow(index, spec.steps.lastIndex, step, modifier)
    }
}

/**
 * The max intrinsic height makes the row as tall as its taller child, so the weighted bottom line
 * can stretch down the full height of the trailing content.
 */
@Composable
private fun TimelineRow(
    index: Int,
    lastIndex: Int,
    step: TimelineSpec.Step,
    modifier: Modifier = Modifier,
) = Row(
    modifier.height(IntrinsicSize.Max),
) {
    // With seven steps (lastIndex 6), index 0 gets only a bottom line, index 6 only a top line,
    // and the rest get both. A single step gets neither.
    val firstStep = index == 0
    val lastStep = index == lastIndex
    val topLine = !firstStep
    val bottomLine = !lastStep
    TimelineTrackPart(
        topLine,
        bottomLine,
        step.timelineTrackNodeContent,
        step.timelineTrackColor
    )
    // Pushing the trailing content down by the top line's height lines up its top edge with the
    // node.
    val marginTopModifier = if (topLine) {
        Modifier.padding(top = TopLineHeight)
    } else {
        Modifier
    }
    ContentBox(step.trailingContent, marginTopModifier)
}

@Composable
internal fun Line(
    spec: ColorSpec,
    modifier: Modifier = Modifier,
) = Box(
    modifier
        .width(2.dp)
        .background(spec.value())
)

/**
 * This value is shared by the top line and the content padding, so changing it moves both
 * together.
 */
internal val TopLineHeight = 16.dp

@Composable
internal fun Node(
    slot: ContentSlot,
    spec: ColorSpec,
    modifier: Modifier = Modifier,
) = ContentBox(
    slot,
    modifier
        .clip(CircleShape)
        .background(spec.value())
)

@Composable
private fun TimelineTrackPart(
    withTopLine: Boolean,
    withBottomLine: Boolean,
    nodeContent: ContentSlot,
    color: ColorSpec,
    modifier: Modifier = Modifier,
) = Column(
    modifier,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    if (withTopLine) Line(color, Modifier.height(TopLineHeight))
    Node(nodeContent, color)
    // The weight fills whatever height is left in the row, with a 16.dp minimum, so the track runs
    // on into the next row's top line.
    if (withBottomLine) Line(color, Modifier.heightIn(min = 16.dp).weight(1f))
}

// Previews
@Preview(showBackground = true)
@Composable
private fun PreviewTimeline_InColumn() = PreviewThemeShopper {
    Test {
        Timeline(previewTimelineSpec)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewTimeline_InLazyColumn() = PreviewThemeShopper {
    Test {
        LazyColumn {
            timeline(TimelineSpec(previewTimelineSpec.steps))
        }
    }
}

/**
 * Icons.entries[index] needs at least seven icon entries. Each row repeats its text index + 1
 * times, so rows grow taller as they go down, which exercises the stretching of the bottom line.
 */
private val previewTimelineSpec = TimelineSpec(
    List(7) { index ->
        TimelineSpec.Step(
            timelineTrackNodeContent = ContentSlot {
                IconBox(
                    icon = Icons.entries[index],
                    modifier = Modifier
                        .padding(8.dp)
                        .size(24.dp)
                )
            },
            trailingContent = ContentSlot {
                Column(
                    Modifier.padding(horizontal = 12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    repeat(index + 1) {
                        Text("Text ${index + 1}")
                    }
                }
            }
        )
    }
)

// Hosts a preview's content in a plain box.
@Composable
private fun Test(content: @Composable () -> Unit) {
    Box { content() }
}
