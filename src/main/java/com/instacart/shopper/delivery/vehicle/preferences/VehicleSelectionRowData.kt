/*
 * Holds one vehicle choice row: its id, optional title, subtitle and image, and whether it is
 * selected and editable.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

data class VehicleSelectionRowData(
    val vehicleId: String,
    val title: IDSText?,
    val subtitle: IDSText?,
    val image: IDSImage?,
    val isSelected: Boolean,
    val editable: Boolean
)
