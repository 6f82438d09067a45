/*
 * Effect that carries a RenderAction for the provision intro screen to carry out.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

internal data class ActionEffect(
  val action: RenderAction
) : VmProvisionIntroEffect()
