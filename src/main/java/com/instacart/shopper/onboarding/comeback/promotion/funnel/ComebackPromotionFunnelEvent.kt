/*
 * Inputs to the funnel view model: the screen loaded, help was tapped, or a button was tapped with
 * its Action.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import com.instacart.shopper.mvi.MviEvent
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

sealed class ComebackPromotionFunnelEvent : MviEvent() {
    object ScreenLoad : ComebackPromotionFunnelEvent()
    object HelpClicked : ComebackPromotionFunnelEvent()
    data class ButtonClicked(val action: Action) : ComebackPromotionFunnelEvent()
}
