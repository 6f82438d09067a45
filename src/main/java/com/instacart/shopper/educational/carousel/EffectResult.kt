/*
 * A result that only carries an effect and leaves state unchanged.
 */
package com.instacart.shopper.educational.carousel

data class EffectResult(val effect: EducationalCarouselEffect) : EducationalCarouselResult()
