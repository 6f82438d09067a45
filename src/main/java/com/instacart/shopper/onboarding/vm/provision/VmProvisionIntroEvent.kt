/*
 * Sealed inputs to the provision intro VM. The activity sends ProvisionComplete after a successful
 * result, and Action wraps an onboarding API Action.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.instacart.shopper.mvi.MviEvent

sealed class VmProvisionIntroEvent : MviEvent() {
  class Load : VmProvisionIntroEvent()
  class ProvisionComplete : VmProvisionIntroEvent()
  data class Action(val action: instacart.fulfillment.public_apis.onboarding.shared.v1.Action) : VmProvisionIntroEvent()
}
