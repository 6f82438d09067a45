/*
 * An event asking to fetch carousel content for the given type.
 */
package com.instacart.shopper.educational.carousel

data class ScreenLoad(val type: String) : EducationalCarouselEvent()
