/*
 * Holds the transition direction and an optional bundle, which the handler copies into the result
 * intent's extras.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import android.os.Bundle
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

data class OnboardingRenderAction(
    val type: OnboardingTransitionType,
    val bundle: Bundle?,
) : RenderAction
