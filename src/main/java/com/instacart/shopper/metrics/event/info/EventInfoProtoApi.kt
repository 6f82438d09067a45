/*
 * Converts a PostBatchCard proto message into EventInfoServiceModel.PostBatchCard, copying each
 * snake_case proto field into the camelCase field of the same meaning without changing any value.
 */
package com.instacart.shopper.metrics.event.info

import instacart.fulfillment.public_apis.event_info.v1.PostBatchCard

/**
 * Each card icon is converted in proto order and collected into a new ArrayList, so an empty icon
 * list yields an empty ArrayList and the model never shares the proto's list.
 */
fun PostBatchCard.toServiceModel(): EventInfoServiceModel.PostBatchCard {
    return EventInfoServiceModel.PostBatchCard(
        backgroundColor = background_color,
        backgroundAnimationUrl = background_animation_url,
        avatarUrl = avatar_url,
        avatarBackgroundColor = avatar_background_color,
        avatarAnimationUrl = avatar_animation_url,
        illustrationUrl = illustration_url,
        illustrationAnimationUrl = illustration_animation_url,
        title = title,
        message = message,
        cardIcons = ArrayList(card_icons.map { card_icon ->
            EventInfoServiceModel.PostBatchCard.PostBatchCardIcon(
                text = card_icon.text,
                subtext = card_icon.subtext,
                animationUrl = card_icon.animation_url,
                imageUrl = card_icon.image_url
            )
        }),
        logoUrl = logo_url,
        ctaText = cta_text,
        shareable = shareable,
        deeplink = deeplink,
        analyticsProperties = analytics_properties
    )
}
