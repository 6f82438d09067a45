/*
 * Common base for educational carousel effects in the MVI framework.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.shopper.mvi.MviEffect

abstract class EducationalCarouselEffect : MviEffect() {}
