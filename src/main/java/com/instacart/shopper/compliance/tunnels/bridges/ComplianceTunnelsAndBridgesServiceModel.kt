/*
 * Holds the feature's data as plain values; every property has a default, so it can be built with
 * no arguments, with editable true and routePreferences empty.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.compliance.common.ui.data.CalloutBannerServiceModel
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

data class ComplianceTunnelsAndBridgesServiceModel(
    val title: String? = null,
    val description: IDSText? = null,
    val banner: CalloutBannerServiceModel? = null,
    val routePreferences: List<RoutePreferenceServiceModel> = emptyList(),
    val editable: Boolean = true,
    val helpCenterDeeplink: String? = null,
    val action: DeeplinkActionServiceModel? = null
)
