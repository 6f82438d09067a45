/*
 * Pairs a MetricsFullscreenMessageSpec with a background color and a button spec, either of which
 * may be null.
 */
package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class Content(
    val spec: MetricsFullscreenMessageSpec,
    val backgroundColor: ColorSpec?,
    val buttonSpec: ButtonSpec?,
)
