/*
 * Renders one bypass checkout step from a BypassCheckoutInstructionSpec, always showing the title
 * and then the image, scan code and button only when each spec is non-null. The Column stacks them
 * top to bottom in that order. The button's own countdownSpec chooses between a countdown button
 * and a plain primary button. Both read text, enabled and loading flags and onClick from the same
 * ButtonSpec, so callers change the button's state by passing a new spec.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * One bypass checkout instruction: a title, followed by an optional image, scan code and button.
 */
@Composable
fun BypassCheckoutInstruction(spec: BypassCheckoutInstructionSpec) {

    Column {
        InstructionTitle(spec.instructionTitleSpec)

        // The image area is held at 260dp tall across the full width whatever the picture's size,
        // and the same item placeholder shows while loading and after a load error.
        spec.imageSpec?.let { image ->
            ContentBox(
                NetworkImage(
                    image.imageUrl,
                    null,
                    placeholderSpec = ItemPlaceholderSpec(),
                    errorSpec = ItemPlaceholderSpec(),
                ),
                Modifier
                    .fillMaxWidth()
                    .requiredHeight(260.dp)
                    .padding(horizontal = Keyline, vertical = 12.dp)
            )
        }

        // This lambda's spec shadows the outer one, so here it means the ScanCodeSpec.
        spec.scanCodeSpec?.let { spec -> ScanCode(spec) }

        spec.buttonSpec?.let { btn ->
            val countdown = btn.countdownSpec
            // With a countdown the button fills the width inside keyline margins; without one it
            // gets only vertical padding, so its width is left to PrimaryButton.
            if (countdown != null) {
                BypassCountdownButton(
                    btn,
                    countdown, Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Keyline, vertical = 12.dp)
                )
            } else {
                BypassPrimaryButton(btn, Modifier.padding(vertical = 12.dp))
            }
        }
    }
}

/**
 * A button showing a countdown over the given duration; clicks go to the button's onClick action
 * and the end of the countdown to the countdown's onComplete action.
 */
@Composable
fun BypassCountdownButton(
    spec: BypassCheckoutInstructionSpec.ButtonSpec,
    countdownSpec: BypassCheckoutInstructionSpec.CountdownSpec,
    modifier: Modifier = Modifier,
) {
    // Direction, colours and size are fixed here; only the text, duration, flags and the two
    // callbacks come from the specs.
    CountdownButton(
        spec = CountdownButtonSpec(
            text = spec.text,
            duration = countdownSpec.duration,
            direction = Direction.START_TO_END,
            isLoading = spec.isLoading,
            isClickEnabled = spec.isButtonEnabled,
            onClick = spec.onClick,
            buttonColors = CountdownButtonSpec.ButtonColors(
                ColorSpec.BrandPrimaryRegular,
                ColorSpec.SystemGrayscale30
            ),
            buttonSize = ButtonSize.Regular,
            onCountdownComplete = countdownSpec.onComplete
        ),
        modifier = modifier
    )
}

/**
 * A button that sends events via the button's onClick action
 */
@Composable
fun BypassPrimaryButton(
    spec: BypassCheckoutInstructionSpec.ButtonSpec,
    modifier: Modifier = Modifier
) {
    // The enabled and loading flags pass straight through, so a disabled or loading state is shown
    // only when the caller sets it in ButtonSpec.
    PrimaryButton(
        text = spec.text,
        onClick = spec.onClick,
        modifier = modifier,
        enabled = spec.isButtonEnabled,
        loading = spec.isLoading,
    )
}
