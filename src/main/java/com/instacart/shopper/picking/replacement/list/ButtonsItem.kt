/*
 * Renders the buttons section from a fixed ButtonSpec as a composable function of LazyItemScope.
 * The scope argument is accepted but never used.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

internal class ButtonsItem(
    private val buttonSpec: ButtonSpec,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ButtonsSection(
            spec = buttonSpec,
        )
    }
}
