/*
 * An effect reporting a failure; the throwable may be null here.
 */
package com.instacart.shopper.educational.carousel

data class Error(val error: Throwable?) : EducationalCarouselEffect()
