/*
 * Declares the two one-off effects the photo-taking screen can emit: general navigation or opening
 * the camera.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class TakePhotosEffect : MviEffect() {
    data class Navigate(val route: Route) : TakePhotosEffect()
    data class OpenCamera(val route: CameraRoute) : TakePhotosEffect()
}
