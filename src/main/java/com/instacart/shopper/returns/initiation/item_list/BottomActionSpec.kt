/*
 * The bottom action of the item list is either a button or a slider, and each one carries its own
 * design spec.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

sealed class BottomActionSpec {
    data class Button(val buttonSpec: ButtonSpec) : BottomActionSpec()

    data class Slider(val sliderSpec: SliderSpec) : BottomActionSpec()
}
