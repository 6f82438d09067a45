/*
 * Draws a bag location label whose look depends on whether the entry is editable. Editable entries
 * sit on a filled light-gray rounded rectangle with dark text, while other entries get a dashed
 * gray outline and lighter gray text.
 */
package com.instacart.shopper.picking.bagstaging

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
internal fun BagStagingLocationLabelEntry(spec: BagLocationEntrySpec) {
    val backgroundColor = ColorSpec.SystemGrayscale10.value()
    val disabledBorderColor = ColorSpec.SystemGrayscale30.value()
    val textColor = when {
        spec.editable -> ColorSpec.SystemGrayscale80.value()
        else -> ColorSpec.SystemGrayscale30.value()
    }
    val style = TextStyleSpec.BodyEmphasized
    // drawBehind comes before padding in the chain, so the shape fills the whole padded area and
    // the 16dp by 24dp inset only moves the text inward.
    val modifier = Modifier
        .drawBehind {
            // Both shapes share a 12dp corner radius, converted to pixels with the draw scope's
            // current density.
            val cornerRadius = CornerRadius(12.dp.toPx())
            // The outline for a non-editable entry is a 2dp stroke, dashed with equal on and off
            // lengths of 10 pixels and no phase offset.
            when {
                spec.editable -> drawRoundRect(
                    color = backgroundColor,
                    cornerRadius = cornerRadius
                )
                else -> drawRoundRect(
                    color = disabledBorderColor,
                    cornerRadius = cornerRadius,
                    style = Stroke(
                        width = 2.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(10f, 10f), 0f
                        )
                    )
                )
            }
        }
        .padding(vertical = 16.dp, horizontal = 24.dp)
    Text(
        modifier = modifier,
        text = spec.label,
        color = textColor,
        style = style
    )
}
