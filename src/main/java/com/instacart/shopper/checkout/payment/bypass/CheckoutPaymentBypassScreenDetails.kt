package com.instacart.shopper.checkout.payment.bypass

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.checkout.steps.ui.CheckoutItemCarouselSpec
import kotlin.time.Duration

/**
 * timeoutData and footerButtonDelayDuration
 * may be null.
 */
data class CheckoutPaymentBypassScreenDetails(
    val steps: List<CheckoutPaymentBypassState.Step>,
    val itemCarousel: CheckoutItemCarouselSpec,
    val orderBadgeIcon: IdentifierIcons?,
    val timeoutData: CheckoutPaymentBypassState.TimeoutData?,
    val analyticsData: AnalyticsData,
    val footerButtonDelayDuration: Duration?,
)
