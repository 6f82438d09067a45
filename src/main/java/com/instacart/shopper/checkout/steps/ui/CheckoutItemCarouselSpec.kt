/*
 * Carries the header title, the link text, the badge models and one click handler shared by the
 * header link and the carousel.
 */
package com.instacart.shopper.checkout.steps.ui

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

data class CheckoutItemCarouselSpec(
    val title: RichTextSpec,
    val actionText: TextSpec,
    val carouselModels: List<ImageBadgeSpec>,
    val onClick: () -> Unit
)
