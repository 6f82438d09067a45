/*
 * Draws a Slider from sliderSpec; as a BoxScope extension it runs only inside a Box, like the
 * Footer content lambda.
 */
package com.instacart.shopper.returns.instructions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider

@Composable
internal fun BoxScope.SliderContent(
    sliderSpec: SliderSpec
) {
    // Adds 12 dp above and below the slider and leaves horizontal spacing to the caller.
    Slider(modifier = Modifier.padding(vertical = 12.dp), spec = sliderSpec)
}
