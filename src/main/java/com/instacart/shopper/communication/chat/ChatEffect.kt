/*
 * Defines the chat effects: navigating to a Route or a CameraRoute, showing a top banner with a
 * display language and a force flag, or requesting the image picker or camera.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ChatEffect : MviEffect() {
  data class Navigate(val route: Route) : ChatEffect()
  data class NavigateCameraRoute(val route: CameraRoute) : ChatEffect()
  data class TopBanner(val displayLanguage: String, val forceShow: Boolean) : ChatEffect()
  class ImagePicker : ChatEffect()
  class Camera : ChatEffect()
}
