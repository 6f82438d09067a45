/*
 * One-off effects for the screen: open the camera at a route, or finish with a result.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviEffect

internal sealed class SourcedImagesEffect : MviEffect() {
    data class OpenCamera(val route: CameraRoute) : SourcedImagesEffect()
    data object FinishWithResult : SourcedImagesEffect()
}
