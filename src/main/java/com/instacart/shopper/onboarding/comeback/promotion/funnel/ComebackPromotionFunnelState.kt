/*
 * Holds what the comeback promotion screen shows: it starts as loading with no content, and the
 * view model copies each field in from a screen result.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import com.instacart.shopper.onboarding.utils.renderers.RenderFooter
import com.instacart.shopper.onboarding.utils.renderers.TopBarRender

import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.PromoCard

data class ComebackPromotionFunnelState(
    val loading: Boolean = true,
    val lottieUrl: String? = null,
    val screenHeader: TopBarRender? = null,
    val footerRender: RenderFooter? = null,
    val promoCard: PromoCard? = null,
    val screenMessage: String? = null,
)
