/*
 * Adapts a ButtonSpec into a Content entry; invoking it composes ButtonsSection with that spec
 * unchanged.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

internal class ButtonsSectionContent(
    private val buttonSpec: ButtonSpec
) : Content {
    @Composable
    override fun invoke() = ButtonsSection(buttonSpec)
}
