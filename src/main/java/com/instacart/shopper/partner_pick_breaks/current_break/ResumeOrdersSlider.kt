/*
 * Draws the resume-orders slider: enabled, not loading, labelled from a string resource and padded
 * 12 dp above and below. Its spec is fixed inside the function, so every call renders the same
 * slider.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.partner.pick.breaks.impl.R

@Composable
fun ResumeOrdersSlider() {
    Slider(
        spec = SliderSpec(
            text = ResourceText(R.string.is_resume_orders),
            enabled = true,
            onSlideCompleted = {},
            loading = false
        ),
        modifier = Modifier.padding(vertical = 12.dp)
    )
}
