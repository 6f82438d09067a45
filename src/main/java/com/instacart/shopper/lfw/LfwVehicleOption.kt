/*
 * Holds one selectable vehicle: its id, title, optional subtitle and image, and its selected and
 * enabled flags.
 */
package com.instacart.shopper.lfw

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class LfwVehicleOption(
    val vehicleId: String,
    val title: AttributedTextSpec,
    val subtitle: AttributedTextSpec?,
    val image: ContentSlot?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
