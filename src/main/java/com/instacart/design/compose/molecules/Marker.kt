/*
 * Draws a small colored text marker for a MarkerSpec. Marker chooses a background and text color
 * for each variant and passes them to MarkerRow. MarkerRow draws the colored row, and its content
 * lambda calls MarkerContent to draw the text inside that row. The text style is read from
 * LocalComponentsConfig in the current composition.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * Horizontal inset inside the colored background, applied to both sides; there is no vertical
 * padding.
 */
val MarkerBoxPadding = 4.dp
/**
 * This is only a minimum height: two lines of text make the row taller.
 */
val MarkerRowHeight = 16.dp

@Composable
fun Marker(
    markerSpec: MarkerSpec,
    modifier: Modifier = Modifier
) {
    // Only Emphasized inverts the scheme, with a dark background and light text. Default and
    // Featured use the same dark text and differ only in background color.
    return when (markerSpec) {
        is MarkerSpec.Default -> MarkerRow(
            color = ColorSpec.SystemGrayscale10.value(),
            modifier = modifier
        ) {
            MarkerContent(
                spec = markerSpec.text,
                color = ColorSpec.SystemGrayscale80.value()
            )
        }
        is MarkerSpec.Featured -> MarkerRow(
            color = ColorSpec.SystemSuccessLight.value(),
            modifier = modifier
        ) {
            MarkerContent(
                spec = markerSpec.text,
                color = ColorSpec.SystemGrayscale80.value()
            )
        }
        is MarkerSpec.Emphasized -> MarkerRow(
            color = ColorSpec.SystemGrayscale80.value(),
            modifier = modifier
        ) {
            MarkerContent(
                spec = markerSpec.text,
                color = ColorSpec.SystemGrayscale00.value()
            )
        }
    }
}

@Composable
fun RowScope.MarkerContent(
    spec: TextSpec,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Text is capped at two lines with an ellipsis, using the configured marker label style after
    // trim.
    Text(
        text = spec,
        style = LocalComponentsConfig.current.markers.labelStyle.trim(),
        color = color,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
    )
}

@Composable
fun MarkerRow(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier is applied first, so it sits outside the background. The background
    // comes before the padding, so the color also fills the padded edges.
    Row(
        modifier = modifier
            .heightIn(min = MarkerRowHeight)
            .background(color = color, shape = RectangleShape)
            .padding(horizontal = MarkerBoxPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
