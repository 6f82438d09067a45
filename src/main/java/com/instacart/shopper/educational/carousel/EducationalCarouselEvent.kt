/*
 * Common base for educational carousel events, such as CompleteStep.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.shopper.mvi.MviEvent

abstract class EducationalCarouselEvent : MviEvent() {
}
