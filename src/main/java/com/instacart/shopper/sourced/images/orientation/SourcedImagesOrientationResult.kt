/*
 * Defines what one MVI step can yield: loaded content, a failure, or an effect wrapped so it
 * travels as a result.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.shopper.mvi.MviResult

sealed class SourcedImagesOrientationResult : MviResult() {

    data class ScreenLoad(val content: SourcedImagesOrientationContent) : SourcedImagesOrientationResult()

    /**
     * The throwable is nullable, so an error result may have no cause attached.
     */
    data class Error(val throwable: Throwable?) : SourcedImagesOrientationResult()

    data class Effect(val effect: SourcedImagesOrientationEffect) : SourcedImagesOrientationResult()
}
