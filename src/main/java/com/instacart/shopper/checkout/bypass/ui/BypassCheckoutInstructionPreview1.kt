package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * Preview of step 1 with a title, an image and a scan code. buttonSpec is null, so no button is
 * drawn.
 */
@Preview
@Composable
private fun BypassCheckoutInstructionPreview() {
    PreviewThemeShopper {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxHeight()
                .background(ColorSpec.SystemWhite.Background)
        ) {
            // Sample values for the preview only. The scan code is shown exactly as given, spaces
            // included.
            BypassCheckoutInstruction(
                BypassCheckoutInstructionSpec(
                    InstructionTitleSpec(
                        step = "1",
                        title = "BEFORE YOU APPROACH THE REGISTER",
                    ),
                    imageSpec = BypassCheckoutInstructionSpec.ImageSpec(imageUrl = "https://images.example/avatar.jpg"),
                    scanCodeSpec = ScanCodeSpec(
                        title = "Please scan/enter this code at the register",
                        code = "3954 4111 0911 9901"
                    ),
                    buttonSpec = null
                )
            )
        }
    }
}
