/*
 * Renders a shopper design-system Slider from the given SliderSpec, with Keyline spacing above and
 * below it.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider

@Composable
fun BatchListSliderContent(spec: SliderSpec) {
    // Only vertical padding is added; the width is left to the parent layout.
    Slider(
        spec = spec,
        modifier = Modifier.padding(vertical = Keyline)
    )
}
