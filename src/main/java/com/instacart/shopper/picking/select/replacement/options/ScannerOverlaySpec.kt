/*
 * Describes the overlay drawn over the scanner: its label, optional leading icon, colors and
 * alignment. onClick defaults to null, so there is no click action unless one is given.
 */
package com.instacart.shopper.picking.select.replacement.options

import androidx.compose.ui.Alignment
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextSpec

data class ScannerOverlaySpec(
    val label: TextSpec,
    val leadingIcon: IconSlot?,
    val backgroundColor: DesignColor,
    val foregroundColor: DesignColor,
    val alignment: Alignment,
    val onClick: (() -> Unit)? = null
)
