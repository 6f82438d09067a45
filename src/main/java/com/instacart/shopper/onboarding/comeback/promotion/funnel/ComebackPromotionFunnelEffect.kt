/*
 * Side effects the funnel view model emits: open help, handle a tapped render action, or carry an
 * error to drop quietly.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

sealed class ComebackPromotionFunnelEffect : MviEffect() {
    object NavigateToHelp : ComebackPromotionFunnelEffect()
    data class ActionClicked(val action: RenderAction) : ComebackPromotionFunnelEffect()
    data class FailSilently(val error: Throwable) : ComebackPromotionFunnelEffect()
}
