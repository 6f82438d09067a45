package com.instacart.shopper.checkout.payment.bypass

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.telvaren.v2.model.ISConfirmationSheet
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import kotlin.time.Duration

/**
 * Only steps, itemImages and analyticsData are required; every other field is nullable.
 */
data class CheckoutPaymentBypassServiceModel(
    val steps: List<Step>,
    val itemImages: List<ImageBadgeSpec>,
    val timeout: Timeout?,
    val fallbackSheet: ISConfirmationSheet?,
    val orderBadgeIcon: IdentifierIcons?,
    val analyticsData: AnalyticsData,
    val footerButtonDelayDuration: Duration?,
) {
    data class Step(
        val title: String,
        val subtitle: String?,
        val fallbackTitle: String?,
        val barcode: ISTrackingBarcode?,
    )

    /**
     * The timeout length is a whole count of seconds in a Long, unlike footerButtonDelayDuration,
     * which is a kotlin.time.Duration.
     */
    data class Timeout(
        val title: CompositeText,
        val subtitle: CompositeText?,
        val icon: IDSIcon?,
        val seconds: Long,
        val footerTitle: String?,
    )
}
