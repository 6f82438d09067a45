/*
 * Draws one square stepper button for a quantity counter and turns each tap into a
 * QuantityInputChanged event that carries the counter and the step direction. Both whether the
 * button takes clicks and how dark its icon is come from the counter's increment or decrement
 * flag. A parent therefore updates the button only by passing a new QuantityCounter.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.automate.stow.details.QuantityChange
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.impl.R
import com.instacart.shopper.automate.stow.details.StowDetailsEvent

@Composable
fun IconButton(
    counter: QuantityCounter,
    button: StepperButton,
    eventConsumer: (StowDetailsEvent) -> Unit,
) {
    val onClick = remember(counter, button, eventConsumer) {
        {
            // This when must cover every StepperButton value, so a new enum value has to be mapped
            // here and in the enabled check below.
            val change = when (button) {
                StepperButton.INCREMENT -> QuantityChange.Increment
                StepperButton.DECREMENT -> QuantityChange.Decrement
            }
            eventConsumer(StowDetailsEvent.QuantityInputChanged(quantityCounter = counter, quantityChange = change))
        }
    }

    // A disabled button ignores clicks and shows its icon in the lighter grey.
    val enabled = when (button) {
        StepperButton.INCREMENT -> counter.isIncrementEnabled
        StepperButton.DECREMENT -> counter.isDecrementEnabled
    }

    val iconTint = if (enabled) SystemGrayscale80 else SystemGrayscale30
    // The order matters here. Clickable comes before clip, so the press indication covers the
    // whole 48dp square. Background comes after clip, so the grey fill gets 4dp rounded corners
    // even though its own shape is RectangleShape.
    val backgroundModifier = Modifier
        .size(48.dp)
        .clickable(enabled = enabled, onClick = onClick)
        .clip(RoundedCornerShape(4.dp))
        .background(
            color = SystemGrayscale10,
            shape = RectangleShape
        )
    Box(
        modifier = backgroundModifier.testTag("Icon button"),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon = button.icon,
            tint = iconTint,
            contentScale = ContentScale.Inside,
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun IconButtonPreview() {
    PreviewThemeShopper {
        // Previews the increment button for a stow counter that holds a quantity of 5.
        IconButton(
            counter = QuantityCounter.Stow(R.string.stow_details_unit_stowed, 5),
            button = StepperButton.INCREMENT,
            eventConsumer = {},
        )
    }
}
