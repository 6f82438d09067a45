/*
 * Base type for the carousel's MVI results, extending the shared MviResult.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.shopper.mvi.MviResult

abstract class EducationalCarouselResult : MviResult()
