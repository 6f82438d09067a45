package com.instacart.shopper.checkout.step_models

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

/**
 * The restricted-items check: an optional date-of-birth section, optional labels and the items'
 * images.
 */
data class RestrictedItemsCardSpec(
    val titleText: TextSpec,
    val labels: Labels?,
    val dobCard: DateOfBirdCardSpec?,
    val carouselItems: List<ImageBadgeSpec>,
) {
    data class Labels(
        val label: TextSpec,
        val subLabel: TextSpec,
    )

    data class DateOfBirdCardSpec(
        val title: TextSpec,
        val subtitle: TextSpec,
    )
}
