/*
 * Models a confirm button as either disabled with a plain button spec or counting down with a
 * countdown spec.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec

sealed interface ConfirmButtonState {
    data class Disabled(val spec: ButtonSpec) : ConfirmButtonState
    data class Countdown(val spec: CountdownButtonSpec) : ConfirmButtonState
}
