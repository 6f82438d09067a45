/*
 * Draws one vertical edge strip of the camera overlay: a blurred, tinted box filling the height,
 * with a line of text turned sideways and centered over it. The text is measured with width and
 * height swapped and then rotated, so a long caption runs along the strip instead of being
 * squeezed into its width. The preview shows a left strip on black in light and dark modes.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * isLeft picks the turn: left strips rotate the text -90 degrees so it reads bottom to top, and
 * right strips rotate it 90 degrees so it reads top to bottom.
 */
@Composable
fun CameraEdge(
    text: TextSpec,
    isLeft: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Background layer: the blur acts on the background drawn after it in the chain, and the
        // RectangleShape edge treatment keeps the blur inside the box bounds.
        Box(
            Modifier.blur(
                radius = CAMERA_OVERLAY_BLUR_RADIUS,
                BlurredEdgeTreatment(RectangleShape)
            ).fillMaxWidth().fillMaxHeight().background(
                color = CAMERA_OVERLAY_COLOR,
                shape = RectangleShape
            )
        )
        Text(
            text,
            // Measures with swapped width and height so the rotated text lays out vertically
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(
                    constraints.copy(
                        maxWidth = constraints.maxHeight,
                        maxHeight = constraints.maxWidth,
                    )
                )
                // Reports the rotated size to the parent; for example, text measured at 300 by 40
                // takes up 40 by 300.
                layout(placeable.height, placeable.width) {
                    // Shifts the text so its center lands on the center of the reported box; with
                    // 300 by 40 the offset is (-130, 130), so rotating about the center then fits
                    // the box exactly.
                    placeable.place(
                        -(placeable.width / 2 - placeable.height / 2),
                        -(placeable.height / 2 - placeable.width / 2)
                    )
                }
            }
                .rotate(if (isLeft) -90f else 90f)
                .align(Alignment.Center),
            style = TextStyleSpec.BodyEmphasized,
            color = SystemGrayscale00
        )
    }
}

@Preview(
    name = "CameraEdge-Light",
    showBackground = true,
    backgroundColor = 0xFF000000
)
@Preview(
    name = "CameraEdge-Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    backgroundColor = 0xFF000000
)
@Composable
private fun CameraEdgePreview() {
    PreviewThemeShopper {
        CameraEdge(text = "Center your Receipt within the brackets".toTextSpec(), isLeft = true)
    }
}
