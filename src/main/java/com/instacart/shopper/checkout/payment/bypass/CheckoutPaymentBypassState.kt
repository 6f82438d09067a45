package com.instacart.shopper.checkout.payment.bypass

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.checkout.steps.ui.CheckoutItemCarouselSpec
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCardSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import kotlin.time.Duration

/**
 * The default instance is loading, with no error, content, timeout, sheet or analytics, so
 * CheckoutPaymentBypassState() can serve as the starting state.
 */
data class CheckoutPaymentBypassState(
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val contentState: ContentState? = null,
    val timeoutData: TimeoutData? = null,
    val sheet: SheetDelegate? = null,
    val analyticsData: AnalyticsData? = null,
) {
    /**
     * Holds UI specs rather than the service's CompositeText and String fields.
     */
    data class TimeoutData(
        val title: CompositeTextSpec,
        val subtitle: CompositeTextSpec?,
        val icon: IconSlot?,
        val footerTitle: ValueText?,
    )

    data class ContentState(
        val footerButton: FooterButtonState,
        val itemCarousel: CheckoutItemCarouselSpec,
        val steps: List<Step>,
        val successSpec: SuccessSpec?,
        val orderBadgeIcon: IdentifierIcons?,
    )

    /**
     * onClick is a lambda, so data class equality compares it by reference: two otherwise equal
     * states built with fresh lambdas are unequal.
     */
    data class FooterButtonState(
        val title: ResourceText,
        val enabled: Boolean,
        val footerButtonDelayState: FooterButtonDelayState?,
        val onClick: () -> Unit,
    ) {
        data class FooterButtonDelayState(val duration: Duration)
    }

    data class Step(
        val title: ValueText,
        val subtitle: ValueText?,
        val paymentBypassCard: PaymentBypassCardSpec?,
    )

    data class SuccessSpec(
        val title: RichTextSpec,
        val icon: IconSlot?,
    )
}
