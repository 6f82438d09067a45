/*
 * Shows a row's label text, passing the spec's text, style, color, line limit, overflow and
 * alignment straight to the design system's Text composable.
 */
package com.instacart.shopper.charts.bar.horizontal.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec

@Composable
internal fun Label(
    modifier: Modifier = Modifier, label: HorizontalBarChartSpec.ChartRow.Label
) {
    // Size and placement come only from the caller's modifier; the label adds none of its own.
    Text(
        text = label.labelText.text,
        modifier = modifier,
        style = label.labelText.textStyle,
        color = label.labelText.textColor.value(),
        maxLines = label.labelText.maxLines,
        overflow = label.labelText.overflow,
        textAlign = label.labelText.textAlign
    )
}
