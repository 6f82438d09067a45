/*
 * Immutable screen state. Every field except loading defaults to null, and the view model fills
 * them all from one ScreenLoaded result.
 */
package com.instacart.shopper.educational.carousel

import instacart.fulfillment.public_apis.onboarding.shared.v1.Footer
import instacart.fulfillment.public_apis.shared.carousel.v1.CarouselItem

data class EducationalCarouselState(
    val type: String? = null,
    val loading: Boolean = false,
    val pageTitle: String? = null,
    val carousel: List<CarouselItem>? = null,
    val pageFooter: Footer? = null
)
