/*
 * Draws a row's optional tag as centered text on a colored, shaped background. A null tag still
 * yields an empty box with the caller's modifier, so any size the caller set is still taken.
 */
package com.instacart.shopper.charts.bar.horizontal.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec

@Composable
internal fun Tag(modifier: Modifier = Modifier, tag: HorizontalBarChartSpec.ChartRow.Tag?) {
    var barModifier = modifier
    if (tag != null) {
        // The background is appended after the caller's modifier, so it is painted inside any size
        // or padding that modifier sets.
        barModifier = barModifier.then(Modifier.background(color = tag.tagColor.value(), shape = tag.tagShape))
    }
    Box(modifier = barModifier, contentAlignment = Alignment.Center) {
        if (tag != null) {
            // The 4dp side padding keeps the text off the tag's edges, and fillMaxWidth lets
            // textAlign act across the tag's full width.
            Text(
                text = tag.tagText.text,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth(),
                style = tag.tagText.textStyle,
                color = tag.tagText.textColor.value(),
                maxLines = tag.tagText.maxLines,
                overflow = tag.tagText.overflow,
                textAlign = tag.tagText.textAlign
            )
        }
    }
}
