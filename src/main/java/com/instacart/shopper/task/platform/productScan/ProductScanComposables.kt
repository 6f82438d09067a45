/*
 * Provides two Compose pieces for the product scan screen: a design-time preview of the scan
 * result modal and an outlined label pinned near the bottom of its container. The preview builds a
 * ProductScanResultModalData from literal text, a sample DesiredItem and two ButtonSpec entries,
 * then hands it to ModalView to draw. The label fills its parent and places a fixed-size bordered
 * box with a string resource inside, so it depends on the parent giving it the area it should sit
 * over. Neither function holds state; each draws only from values it creates itself.
 */
package com.instacart.shopper.task.platform.productScan

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.task.platform.impl.R

@Preview
@Composable
fun ProductScanModalPreview() {
    // No-op handlers, because the preview only draws the modal and never reacts to taps.
    val primaryButtonClick = {}
    val secondaryButtonClick = {}

    // Arguments are positional, so their order must match the ProductScanResultModalData
    // constructor; the two ButtonSpec entries carry the primary and secondary button types.
    val data1 = ProductScanResultModalData(
        ValueText("This item was already scanned"),
        ValueText("You only need to scan 1 barcode for each unique item. If you found more of this item, you can update the quantity."),
        DesiredItem("url",
            "Rich's Cookie Dough Ice Cream Cake with Chocolate Crunchies",
            "32 fl oz"),
        listOf(
            ButtonSpec(
                ResourceText(R.string.tp_scan_invalidProductScan_primaryCTA),
                onClick = primaryButtonClick,
                type = ButtonType.Primary
            ),
            ButtonSpec(
                ResourceText(R.string.tp_scan_again),
                onClick = secondaryButtonClick,
                type = ButtonType.Secondary
            )
        )
        )

    ModalView(data1)
}

@Composable
fun NoScanLabel() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The column's own align overrides the outer TopStart alignment and pins it to the bottom
        // centre, 34 dp above the edge.
        Column(
            modifier = Modifier
                .padding(bottom = 34.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .size(width = 148.dp, height = 34.dp)
                    .border(
                        1.dp,
                        ColorSpec.SystemGrayscale00.value(),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable {  },
                contentAlignment = Alignment.Center,
            ) {
                // The text uses the same grayscale colour as the border so the label and its
                // outline match.
                Text(
                    text = ResourceText(R.string.no_scan),
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemGrayscale00.value(),
                )
            }
        }
    }
}
