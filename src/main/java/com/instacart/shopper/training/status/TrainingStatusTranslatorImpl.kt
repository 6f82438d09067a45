/*
 * Turns a training status card into either a full card section or a bare section header, depending
 * on whether the card carries anything beyond its title.
 */
package com.instacart.shopper.training.status

import com.instacart.shopper.training.TrainingStatusCard

class TrainingStatusTranslatorImpl {
    fun buildSectionCard(
        card: TrainingStatusCard,
        showAsIfDisabled: Boolean,
        allowClicks: Boolean,
        locked: Boolean
    ): TrainingStatusSection {
        // Content here means a non-empty description, image URL, link URL, status title or status
        // color. For example, a card with only a title becomes SectionHeader(title).
        return if (
            card.description.isNotEmpty() ||
            !card.imageUrl.isNullOrEmpty() ||
            card.url.isNotEmpty() ||
            !card.status?.title.isNullOrEmpty() ||
            !card.status?.titleColor.isNullOrEmpty()
        ) {
            // The arguments are positional, so their order must match the Card constructor's
            // parameter order.
            TrainingStatusSection.Card(
                card.status,
                card.title,
                card.description,
                card.status?.title,
                card.status?.titleColor,
                card.imageUrl,
                card.url,
                allowClicks,
                showAsIfDisabled,
                locked,
                card.isEdit,
            )
        } else {
            TrainingStatusSection.SectionHeader(card.title)
        }
    }
}
