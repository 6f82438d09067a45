package com.instacart.shopper.compliance.common.ui.data

import instacart.fulfillment.public_apis.compliance.v1.CalloutBanner

/**
 * Maps the compliance callout banner proto to the model the compliance screens show.
 */
fun CalloutBanner.toServiceModel(): CalloutBannerServiceModel =
    CalloutBannerServiceModel(
        image = leading_image,
        title = title,
        subtitle = subtitle,
        backgroundColor = background_color
    )
