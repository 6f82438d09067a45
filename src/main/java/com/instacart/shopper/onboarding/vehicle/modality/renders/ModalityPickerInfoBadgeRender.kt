/*
 * Carries an optional badge label that defaults to null when omitted.
 */
package com.instacart.shopper.onboarding.vehicle.modality.renders

import com.instacart.shopper.onboarding.utils.renderers.RenderLabel

data class ModalityPickerInfoBadgeRender(
    val label: RenderLabel? = null
)
