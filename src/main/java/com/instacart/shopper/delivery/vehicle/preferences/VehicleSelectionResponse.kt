/*
 * Holds the fetched selection screen content: optional title, description, banner and help
 * deeplink, plus vehicle rows whose `isSelected` flag seeds the initial choice.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.compliance.common.ui.data.CalloutBannerServiceModel
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

data class VehicleSelectionResponse(
    val title: IDSText?,
    val description: IDSText?,
    val banner: CalloutBannerServiceModel?,
    val vehicleRows: ArrayList<VehicleSelectionRowData>,
    val helpCenterDeeplink: String?
)
