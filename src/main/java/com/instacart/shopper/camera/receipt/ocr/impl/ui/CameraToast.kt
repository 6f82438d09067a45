/*
 * Draws a full-width toast whose message text sits centered over a blurred, translucent rounded
 * backdrop. The backdrop is a sibling Box behind the text, not its parent, so the blur modifier
 * only softens the backdrop and leaves the text sharp. Because the backdrop and the text are
 * siblings, the backdrop cannot wrap the text's size. Instead, the text writes its measured pixel
 * height into a float state, and the backdrop reads that state to set its own height, so a resize
 * takes one extra recomposition.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.camera.receipt.ocr.impl.R

/**
 * Outer padding places the toast away from the screen edges; InnerVerticalPadding equals
 * InnerHorizontalPadding, so the text gets an even 16dp inset on all sides.
 */
val HorizontalPadding = Keyline
val VerticalPadding = 12.dp
val InnerHorizontalPadding = 16.dp
val InnerVerticalPadding = InnerHorizontalPadding
val ToastCornerRadius = 8.dp

@Composable
fun CameraToast(
    message: TextSpec,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Surface(
            modifier = Modifier.padding(
                horizontal = HorizontalPadding,
                vertical = VerticalPadding
            ),
            shape = RoundedCornerShape(ToastCornerRadius),
            color = Color.Transparent
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Starting guess used before the text has been measured, converted with the
                // current density; at density 3, 42dp becomes 126px.
                val initialHeight = with(LocalDensity.current) { 42.dp.toPx() }
                // Height of the message text in px; the blurred backdrop is sized from it.
                val text = remember { mutableFloatStateOf(initialHeight) }

                // Backdrop height is the text height plus the inner vertical padding above and
                // below; e.g. a measured 60px at density 3 is 20dp, giving 16 + 16 + 20 = 52dp.
                Box(
                    modifier = Modifier
                        .blur(
                            radius = CAMERA_OVERLAY_BLUR_RADIUS,
                            edgeTreatment = BlurredEdgeTreatment(RoundedCornerShape(ToastCornerRadius))
                        )
                        .fillMaxWidth()
                        .height(InnerVerticalPadding * 2 + with(LocalDensity.current) { text.floatValue.toDp() })
                        .background(color = CAMERA_OVERLAY_COLOR)
                )

                Text(
                    text = message,
                    modifier = Modifier
                        .padding(
                            horizontal = InnerHorizontalPadding,
                            vertical = InnerVerticalPadding
                        )
                        .align(Alignment.Center)
                        .onGloballyPositioned {
                            // Writing the state recomposes the backdrop with the real height;
                            // writing the same value again does not trigger another recomposition,
                            // so the loop settles after the first measurement.
                            text.floatValue = it.size.height.toFloat()
                        },
                    style = TextStyleSpec.BodyEmphasized,
                    color = SystemGrayscale00,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Renders the toast in the Shopper preview theme with the flash-on string.
 */
@Preview
@Composable
private fun Preview() {
    PreviewThemeShopper {
        CameraToast(
            message = ResourceText(R.string.camera_ocr_turn_flash_on),
        )
    }
}
