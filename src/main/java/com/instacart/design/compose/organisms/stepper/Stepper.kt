/*
 * Renders a quantity control: a decrement button, a centered quantity label and an increment
 * button on a shared rounded gray background. Stepper combines spec.enabled with each button's own
 * flag, and the result both enables the click and picks the icon tint. Clicks are not handled
 * here; each button sends a StepperSpec.Action to spec.onAction, so the shown quantity changes
 * only when the caller passes a new spec. StepperLabel shows spec.quantityLabel when present and
 * otherwise formats the BigDecimal quantity with an optional unit suffix.
 */
package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import java.math.BigDecimal
import java.math.RoundingMode

private val BackgroundColor = ColorSpec.SystemGrayscale10
private val StepperCornerRadius = 12.dp
private val StepperSize = 56.dp

/** Stepper is used to increment and decrement a value */
@Composable
fun Stepper(spec: StepperSpec, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(horizontal = Keyline, vertical = 12.dp)) {
    // When spec.enabled is false both buttons are disabled, whatever decrementEnabled and
    // incrementEnabled say.
    val decrementEnabled = spec.enabled && spec.decrementEnabled
    val incrementEnabled = spec.enabled && spec.incrementEnabled

    // Padding comes before background, so contentPadding lies outside the gray rounded area rather
    // than inside it.
    Row(
        modifier.padding(contentPadding).background(BackgroundColor.value(), RoundedCornerShape(StepperCornerRadius)),
            horizontalArrangement = Arrangement.spacedBy(Keyline),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the outer corners are rounded, start here and end on the increment box, matching
        // the row's rounded background.
        StepperBox(
            { spec.onAction(StepperSpec.Action.Decrement) },
            decrementEnabled,
            shape = RoundedCornerShape(
                topStart = StepperCornerRadius,
                bottomStart = StepperCornerRadius
            )
        ) {
            IconBox(
                icon = spec.decrementIcon,
                size = IconSize.Small,
                color = if (decrementEnabled) SystemGrayscale80 else SystemGrayscale30
            )
        }
        // weight(1f) gives the label all the width left between the two fixed 56dp boxes.
        StepperLabel(spec.quantity, spec.unit, spec.enabled, modifier = Modifier.weight(1f), label = spec.quantityLabel)
        StepperBox(
            { spec.onAction(StepperSpec.Action.Increment) },
            incrementEnabled,
            shape = RoundedCornerShape(
                topEnd = StepperCornerRadius,
                bottomEnd = StepperCornerRadius
            )
        ) {
            IconBox(
                icon = spec.incrementIcon,
                size = IconSize.Small,
                color = if (incrementEnabled) SystemGrayscale80 else SystemGrayscale30
            )
        }
    }
}

@Composable
private fun StepperBox(onClick: () -> Unit, enabled: Boolean, shape: RoundedCornerShape, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier
        .size(StepperSize)
        .background(BackgroundColor.value(), shape)
        .clip(shape)
        .clickable(
            enabled = enabled,
                role = Role.Button,
                onClick = onClick
        )
        ,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
private fun StepperLabel(quantity: BigDecimal, unit: String?, enabled: Boolean, modifier: Modifier, label: TextSpec?) {
    val labelText =  (label ?: run {
        val roundedWhole = quantity.setScale(0, RoundingMode.HALF_UP)
        // compareTo ignores scale, so 2.00 counts as whole. For 2.5, roundedWhole is 3 and 2.5
        // minus 3 is not zero, so it is not whole. Absolute values are used, so -2.5 rounds to -3
        // and is also not whole.
        val isWhole = quantity.abs().subtract(roundedWhole.abs()).compareTo(BigDecimal.ZERO) == 0

        // Whole quantities show no decimals, others show two
        val scale = if (isWhole) 0 else 2
        // With HALF_UP, 1.005 becomes "1.01" and 3.0 becomes "3".
        val formattedQuantity = quantity.setScale(scale, RoundingMode.HALF_UP).toString()
        // A null or blank unit adds no suffix, giving "1.50" instead of "1.50 lb".
        val stringWithSuffix = if (unit.isNullOrBlank()) {
            formattedQuantity
        } else {
            "$formattedQuantity $unit"
        }
        stringWithSuffix.toTextSpec()
    })
    // softWrap = false keeps the label on one line even when the space between the buttons is
    // narrow.
    Text(labelText, modifier, TextStyleSpec.BodyEmphasized, color = if (enabled) SystemGrayscale80 else SystemGrayscale30, textAlign = TextAlign.Center, softWrap = false)
}
