/*
 * Copies a button spec so that a click runs the spec's original handler first and then the given
 * extra action.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

fun ButtonSpec.combineOnClickWith(
    other: () -> Unit
): ButtonSpec {
    return this.copy(
        onClick = {
            onClick.invoke()
            other.invoke()
        }
    )
}
