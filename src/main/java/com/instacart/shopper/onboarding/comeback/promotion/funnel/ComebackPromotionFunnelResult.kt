/*
 * Results used by the comeback promotion funnel's MVI flow, covering loading, a loaded promotion
 * screen, an API failure, a help click and a button click.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.onboarding.utils.renderers.RenderFooter
import com.instacart.shopper.onboarding.utils.renderers.TopBarRender
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.PromoCard

sealed class ComebackPromotionFunnelResult : MviResult() {
    object Loading : ComebackPromotionFunnelResult()
    object HelpClickedResult: ComebackPromotionFunnelResult()
    /**
     * Carries the pieces of a loaded screen: everything is optional except the message, which is
     * always a non-null string.
     */
    data class PromotionScreenResult(
        val screenHeader: TopBarRender?,
        val lottieUrl: String?,
        val footerRender: RenderFooter?,
        val promoCard: PromoCard?,
        val screenMessage: String
    ) : ComebackPromotionFunnelResult()
    data class ApiFailure(val error: Throwable) : ComebackPromotionFunnelResult()
    /**
     * Carries the server-defined action of the tapped button.
     */
    data class ButtonClickedResult(val action: Action): ComebackPromotionFunnelResult()
}
