/*
 * Holds the data BypassCheckoutInstruction draws, where each null part is left off the screen.
 */
package com.instacart.shopper.checkout.bypass.ui

import com.instacart.design.compose.atoms.text.TextSpec
import kotlin.time.Duration

data class BypassCheckoutInstructionSpec(
    val instructionTitleSpec: InstructionTitleSpec,
    val imageSpec: ImageSpec?,
    val scanCodeSpec: ScanCodeSpec?,
    val buttonSpec: ButtonSpec?,
) {
    data class ImageSpec(
        val imageUrl: String,
    )

    /**
     * A null countdownSpec gives a plain primary button; a non-null one gives a countdown button.
     */
    data class ButtonSpec(
        val isButtonEnabled: Boolean,
        val text: TextSpec,
        val isLoading: Boolean,
        val countdownSpec: CountdownSpec?,
        val onClick: () -> Unit,
    )

    /**
     * The duration goes unchanged to the countdown button, which calls onComplete when the
     * countdown ends.
     */
    data class CountdownSpec(
        val duration: Duration,
        val onComplete: () -> Unit,
    )
}
