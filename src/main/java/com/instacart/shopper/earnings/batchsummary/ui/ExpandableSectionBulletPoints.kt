/*
 * Lays out a list of strings as a vertical stack of bulleted rows. Each row is a bullet glyph
 * followed by its text, in gray regular body style.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun ExpandableSectionBulletPoints(
    bulletPoints: List<String>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier gets keyline horizontal padding and 8dp vertical padding, so the
    // padding surrounds the whole list.
    Column(
        modifier = modifier.padding(
            horizontal = Keyline,
            vertical = 8.dp,
        ),
    ) {
        // There is one row per string, in list order. An empty list leaves only the padded, empty
        // column.
        bulletPoints.forEach { bullet ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The glyph and the text share the same color and style, separated by the row's
                // 6dp spacing.
                Text(
                    text = "•",
                    color = ColorSpec.SystemGrayscale60.value(),
                    style = TextStyleSpec.BodyRegular,
                )
                Text(
                    text = bullet,
                    color = ColorSpec.SystemGrayscale60.value(),
                    style = TextStyleSpec.BodyRegular,
                )
            }
        }
    }
}
