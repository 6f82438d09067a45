package com.instacart.shopper.metrics.event.info

import instacart.fulfillment.public_apis.event_info.v1.PostBatchCard

/**
 * Copies the proto field by field. A field added to the proto is not carried over unless it is
 * added here.
 */
fun PostBatchCard.toServiceModel(): EventInfoServiceModel.PostBatchCard {
    return EventInfoServiceModel.PostBatchCard(
        background_color = background_color,
        background_animation_url = background_animation_url,
        avatar_url = avatar_url,
        avatar_background_color = avatar_background_color,
        avatar_animation_url = avatar_animation_url,
        illustration_url = illustration_url,
        illustration_animation_url = illustration_animation_url,
        title = title,
        message = message,
        card_icons = card_icons.map { card_icon ->
            EventInfoServiceModel.PostBatchCard.PostBatchCardIcon(
                text = card_icon.text,
                subtext = card_icon.subtext,
                animation_url = card_icon.animation_url,
                image_url = card_icon.image_url
            )
        },
        logo_url = logo_url,
        cta_text = cta_text,
        shareable = shareable,
        deeplink = deeplink,
        analytics_properties = analytics_properties
    )
}
