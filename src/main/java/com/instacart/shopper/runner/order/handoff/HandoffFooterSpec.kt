/*
 * A handoff card's footer is exactly one of two cases, a button or a slider, and each case wraps
 * its design-system spec.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

sealed class HandoffFooterSpec {
    data class Button(val buttonSpec: ButtonSpec) : HandoffFooterSpec()
    data class Slider(val sliderSpec: SliderSpec) : HandoffFooterSpec()
}
