/*
 * A vehicle capture effect that carries a RenderAction to be rendered.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

public data class ActionEffect(public val action: RenderAction) : VehicleCaptureEffect()
