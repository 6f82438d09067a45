/*
 * Describes one vehicle option for display: its id, rich-text title, optional subtitle and image,
 * and whether it is selected and enabled.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

data class VehicleOptionUiModel(
    val vehicleId: String,
    val title: RichTextSpec,
    val subtitle: RichTextSpec?,
    val image: ContentSlot?,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
