/*
 * Holds the fetched content for the max delivery distance screen. Every field is nullable, and the
 * transformer skips each absent part when it builds the UI.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.compliance.common.ui.data.CalloutBannerServiceModel
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

data class ComplianceMaxDeliveryDistanceServiceModel(
    val title: String? = null,
    val description: IDSText? = null,
    val banner: CalloutBannerServiceModel? = null,
    val stepper: StepperServiceModel? = null,
    val helpCenterDeeplink: String? = null
)
