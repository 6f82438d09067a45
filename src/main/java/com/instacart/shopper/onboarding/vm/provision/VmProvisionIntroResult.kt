/*
 * The results the intro view model can produce: the load outcome, a render action from the screen,
 * or a raw onboarding action from the shared API.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingRenderAction
import com.telvaren.mvi.ISLce
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action as OnboardingAction
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningResponse

sealed class VmProvisionIntroResult : MviResult() {
    /**
     * Wraps the response in ISLce, so loading, content and error travel through one result type.
     */
    data class Load(val response: ISLce<GetVirtualProvisioningResponse>) : VmProvisionIntroResult()
    data class RenderActionResult(val action: OnboardingRenderAction) : VmProvisionIntroResult()

    data class Action(val action: OnboardingAction) : VmProvisionIntroResult()
}
