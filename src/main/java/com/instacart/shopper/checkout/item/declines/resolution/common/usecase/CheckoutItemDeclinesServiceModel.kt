package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.telvaren.v2.model.ISTrackingCard

/**
 * The item-declines screen: its steps and the payment bypass card whose scan status enables the
 * screen's next button.
 */
data class CheckoutItemDeclinesServiceModel(
    val title: RichTextSpec?,
    val topImageUrl: String?,
    val batchRank: Int?,
    val steps: List<DeclineStepModel>,
    val paymentStatusCard: ISTrackingCard,
)

data class DeclineStepModel(
    val title: RichTextSpec,
    val content: DeclineStepContent?,
)

sealed class DeclineStepContent {
    data class ItemContent(val data: DeclineItemContentModel) : DeclineStepContent()
    data class TrackingCardContent(val cards: List<ISTrackingCard>) : DeclineStepContent()
}

data class DeclineItemContentModel(
    val imageUrl: String?,
    val category: RichTextSpec?,
    val name: RichTextSpec,
    val subtitle: RichTextSpec?,
    val warningLabel: String?,
    val showRemoveIcon: Boolean,
)
