/*
 * Renders one temperature-label row: a title taken from the label type, an optional quantity
 * stepper, and an image-badge carousel underneath. The stepper never changes a count itself. Each
 * tap sends a TemperatureLabelEntered event with a delta of +1 or -1, and the caller must pass
 * back an updated spec.quantity for the displayed number to change. TemperatureStepper turns the
 * design-system Stepper's single action callback into separate increment and decrement callbacks.
 */
package com.instacart.shopper.picking.bagstaging

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge
import java.math.BigDecimal

@SuppressLint("ComposeModifierMissing")
@Composable
fun TemperatureLabelRow(
    spec: TemperatureLabelRowSpec,
    onEvent: (Event) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = ResourceText(spec.type.label),
                style = TextStyleSpec.Title,
            )
            // A negative quantity hides the stepper. For example, -1 shows only the title, while 0
            // shows a stepper reading 0.
            spec.quantity.takeIf { it >= 0 }?.let {
                // Both callbacks send the row's own type, so the receiver can tell which label's
                // count to adjust.
                TemperatureStepper(
                    onIncrement = { onEvent(Event.TemperatureLabelEntered(spec.type, 1)) },
                    onDecrement = { onEvent(Event.TemperatureLabelEntered(spec.type, -1)) },
                    quantity = it,
                )
            }
        }
        // With no badge specs the carousel is left out entirely, so an empty list adds no extra
        // height.
        if (spec.imageBadgeSpecs.isNotEmpty()) {
            Carousel {
                spec.imageBadgeSpecs.forEach { imageBadgeSpec ->
                    item {
                        ImageBadge(imageBadgeSpec)
                    }
                }
            }
        }
    }
}

@Composable
fun TemperatureStepper(
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    quantity: Int
) {
    // The same Int feeds both the BigDecimal quantity and the text label. For example, 3 becomes
    // BigDecimal 3 and the label "3", so the two always agree.
    Stepper(
        spec = StepperSpec(
            quantity = BigDecimal(quantity),
            minimumQuantity = BigDecimal.ZERO,
            quantityLabel = ValueText(value = quantity.toString()),
            onAction = { stepAction ->
                when (stepAction) {
                    // Only Increment and Decrement are forwarded. Any other Stepper action is
                    // dropped by the empty else branch.
                    StepperSpec.Action.Increment -> onIncrement()
                    StepperSpec.Action.Decrement -> onDecrement()
                    else -> {}
                }
            },
        ),
        modifier = Modifier.width(240.dp)
    )
}


/**
 * The preview has empty content, so it renders only the shopper theme wrapper and no row.
 */
@Composable
@Preview
fun TemperatureLabelRowPreview() {
    PreviewThemeShopper {
    }
}
