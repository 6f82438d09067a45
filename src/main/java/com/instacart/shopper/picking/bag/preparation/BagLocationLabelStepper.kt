/*
 * Draws the label count of one bag location as a design-system stepper. The caller owns the count
 * and passes it in on each recomposition, and the callbacks only report taps. The quantity, its
 * label and the increment limit are all derived from that one labelCount value.
 */
package com.instacart.shopper.picking.bag.preparation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import java.math.BigDecimal

/**
 * Stepper for one location's label count: it does not go below zero and stops incrementing at
 * maxLabels.
 */
@Composable
internal fun BagLocationLabelStepper(
    labelCount: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    maxLabels: Int,
    modifier: Modifier = Modifier,
) {
    // The quantity and its label both come from labelCount. For example, with labelCount 3 and
    // maxLabels 3, the label reads "3" and increment is disabled.
    Stepper(
        spec = StepperSpec(
            quantity = BigDecimal(labelCount),
            minimumQuantity = BigDecimal.ZERO,
            quantityLabel = ValueText(value = labelCount.toString()),
            onAction = { stepAction ->
                when (stepAction) {
                    // Only Increment and Decrement reach the callbacks, and any other stepper
                    // action is dropped.
                    StepperSpec.Action.Increment -> onIncrement()
                    StepperSpec.Action.Decrement -> onDecrement()
                    else -> {}
                }
            },
            incrementEnabled = labelCount < maxLabels,
        ),
        modifier = modifier
    )
}
