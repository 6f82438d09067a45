/*
 * Shows the zero-of-two-units scan state on a Surface filled with backgroundColor() and padded by
 * Keyline, passing scanProgressIndicatorStepZero as the content lambda so the indicator spec is
 * defined once.
 */
package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.foundation.Surface

val scanProgressIndicatorSurfaceZero: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.padding(Keyline),
        color = backgroundColor(),
        content = scanProgressIndicatorStepZero
    )
}
