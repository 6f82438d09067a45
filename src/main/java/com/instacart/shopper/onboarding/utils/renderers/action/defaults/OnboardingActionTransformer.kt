/*
 * Maps a decoded OnboardingTransition message onto an OnboardingRenderAction by converting the
 * proto transition type into the local enum. The caller's arguments bundle is passed through
 * unchanged, so the handler can copy it into the activity result.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import android.os.Bundle
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransition
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransitionActionType

class OnboardingActionTransformer : ProtoActionTransformer<OnboardingTransition, RenderAction>(OnboardingTransition.ADAPTER) {
    override fun decodeToRenderAction(message: OnboardingTransition, handler: (action: Action) -> Unit, arguments: Bundle?): RenderAction {
        return OnboardingRenderAction(
            type = when (message.type) {
                    // The when has no else branch, so it must cover every proto value, and a new
                    // value will not compile until it is mapped; SKIP becomes SKIPPED.
                    OnboardingTransitionActionType.ONBOARDING_TRANSITION_ACTION_TYPE_PREVIOUS -> OnboardingTransitionType.PREVIOUS
                    OnboardingTransitionActionType.ONBOARDING_TRANSITION_ACTION_TYPE_NEXT -> OnboardingTransitionType.NEXT
                    OnboardingTransitionActionType.ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN -> OnboardingTransitionType.UNKNOWN
                    OnboardingTransitionActionType.ONBOARDING_TRANSITION_ACTION_TYPE_SKIP -> OnboardingTransitionType.SKIPPED
                }, bundle = arguments
            )
    }
}
