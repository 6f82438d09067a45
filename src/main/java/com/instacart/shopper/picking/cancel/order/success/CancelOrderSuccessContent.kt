/*
 * Holds what the success screen shows, carried inside a ScreenLoad result: an optional formatted
 * title, an optional confirmation message and a required button spec.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class CancelOrderSuccessContent(
    val title: ResourceTextWithFormatArgs?,
    val confirmationMessage: ValueText?,
    val buttonSpec: ButtonSpec,
)
