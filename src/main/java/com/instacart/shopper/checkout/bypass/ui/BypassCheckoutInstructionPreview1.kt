/*
 * Shows a design-time preview of one instruction in the shopper theme, as upcoming step 1 with an
 * image and a QR scan code but no button.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.data.scan.BarcodeEncoding

@Preview
@Composable
private fun BypassCheckoutInstructionPreview() {
    PreviewThemeShopper {
        // The column fills the screen and paints the theme background so the instruction is seen
        // against its real surface colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxHeight()
                .background(ColorSpec.Background.value())
        ) {
            // With buttonSpec null neither button branch is drawn, and the empty eventConsumer
            // means scan events from this preview go nowhere.
            BypassCheckoutInstruction(
                BypassCheckoutInstructionSpec(
                    InstructionTitleSpec(
                        status = InstructionStatus.Upcoming(stepNumber = 1),
                        title = ValueText("BEFORE YOU APPROACH THE REGISTER"),
                        batchRank = null,
                    ),
                    imageSpec = BypassCheckoutInstructionSpec.ImageSpec(imageUrl = "https://images.example/avatar.jpg"),
                    scanCodeSpec = ScanCodeSpec(
                        isScanComplete = false,
                        orderDeliveryId = 1L,
                        orderItemImageBadgeSpecs = emptyList(),
                        barcode = "3954 4111 0911 9901",
                        encoding = BarcodeEncoding.QR_CODE,
                        encodingHints = null,
                        connectExternalId = "",
                        eventConsumer = {}
                    ),
                    buttonSpec = null
                )
            )
        }
    }
}
