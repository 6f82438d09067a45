/*
 * Wraps the slider built from spec in a Footer, and can be called only inside an
 * AnimatedVisibilityScope.
 */
package com.instacart.shopper.returns.instructions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

@Composable
internal fun AnimatedVisibilityScope.FooterContent(
        spec: SliderSpec?,
) {
    // A null spec returns early, so no Footer is drawn at all rather than an empty one.
    if (spec == null) return
    Footer(
            modifier = Modifier,
            content = {
            SliderContent(spec)
                    }
    )
}
