package com.instacart.shopper.charts.bar.horizontal.ui.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec
import com.instacart.shopper.charts.bar.horizontal.ui.base.Bar
import com.instacart.shopper.charts.bar.horizontal.ui.base.Label
import com.instacart.shopper.charts.bar.horizontal.ui.base.Tag

private val YAxisWidth = 1.dp
private val YAxisColor = ColorSpec.SystemGrayscale20
private val BarHeight = 24.dp
private val BarVerticalSpacerHeight = 16.dp
private val TagSpacerWidth = 10.dp

private val LabelDefaultWidth = 67.dp
private val LabelSpacerWidth = 8.dp
private val TagDefaultWidth = 50.dp

@Composable
fun PeakPayEmptyRow(
    modifier: Modifier,
    yLabelWidth: Dp,
    yLabelRightPadding: Dp,
) {
    // This is a gap row between bars. The axis runs its full height so the line looks continuous.
    Row(
        modifier = modifier.height(BarVerticalSpacerHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Width must equal the label width plus right padding used in PeakPayRow, so this axis
        // segment lines up with the axis in the bar rows.
        Spacer(modifier = Modifier.width(yLabelWidth + yLabelRightPadding))
        YAxisLine(height = BarVerticalSpacerHeight)
    }
}

@Composable
fun PeakPayRow(
    row: HorizontalBarChartSpec.ChartRow,
    modifier: Modifier,
    yLabelWidth: Dp,
    yLabelRightPadding: Dp,
    tagWidth: Dp,
    onRowClick: (() -> Unit)?,
) {
    // Remembered so the ripple keeps the same interaction source across recompositions.
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .height(BarHeight)
            .then(
                if (onRowClick != null) Modifier.clickable(
                    interactionSource = interaction,
                    indication = ripple(color = ColorSpec.SystemGrayscale00.value()),
                    role = Role.Button,
                    onClick = onRowClick,
                ) else Modifier
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Label(modifier = Modifier.width(yLabelWidth), label = row.label)
        Spacer(modifier = Modifier.width(yLabelRightPadding))
        YAxisLine(height = BarHeight)
        // The bar fills whatever width remains after the fixed-width label, padding, axis, spacer
        // and tag.
        Bar(modifier = Modifier.weight(1f), bar = row.bar)
        Spacer(modifier = Modifier.width(TagSpacerWidth))
        // A fixed tag width keeps tags aligned in one column across rows.
        Tag(modifier = Modifier.size(tagWidth, BarHeight), tag = row.tag)
    }
}

@Composable
fun YAxisLine(height: Dp) {
    Box(
        modifier = Modifier
            .width(YAxisWidth)
            .height(height)
            .background(
                color = YAxisColor.value(),
                shape = RectangleShape
            )
    )
}
