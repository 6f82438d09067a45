/*
 * A result holding a fetched carousel response plus the type it was requested for.
 */
package com.instacart.shopper.educational.carousel

import instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselResponse

data class ScreenLoaded(val data: GetEducationalCarouselResponse, val type: String) : EducationalCarouselResult()
