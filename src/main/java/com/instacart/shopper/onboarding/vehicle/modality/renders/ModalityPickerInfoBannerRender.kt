/*
 * Holds banner content: a required title plus an optional subtitle and icon.
 */
package com.instacart.shopper.onboarding.vehicle.modality.renders

import com.instacart.design.icon.IconResource

data class ModalityPickerInfoBannerRender(
    val title: String,
    val subtitle: String?,
    val icon: IconResource?
)
