/*
 * Defines the closed set of effects this screen can emit: two bare singleton signals and one that
 * carries a navigation target.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.sourced.images.SourcedImagesRoute

sealed class SourcedImagesOrientationEffect : MviEffect() {

    data object Finish : SourcedImagesOrientationEffect()

    data object FinishWithResult : SourcedImagesOrientationEffect()

    /**
     * Only this effect carries data: the route to open next.
     */
    data class Navigate(
        val route: SourcedImagesRoute
    ) : SourcedImagesOrientationEffect()
}
