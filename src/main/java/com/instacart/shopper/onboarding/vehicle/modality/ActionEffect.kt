/*
 * A modality picker effect that carries a RenderAction to handle.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

internal data class ActionEffect(val action: RenderAction): ModalityPickerEffect()
