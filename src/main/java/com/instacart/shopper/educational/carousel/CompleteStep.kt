/*
 * An educational carousel event that carries one step string.
 */
package com.instacart.shopper.educational.carousel

internal data class CompleteStep(val step: String): EducationalCarouselEvent()
