/*
 * Holds a sheet title's text, its icons and the callback run on click.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

data class SheetTitle(
    val title: TextSpec,
    val icons: Icons,
    val onClick: () -> Unit,
)
