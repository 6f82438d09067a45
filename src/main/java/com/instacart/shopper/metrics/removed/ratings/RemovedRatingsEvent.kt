/*
 * Defines view model inputs: a screen-load request and a request to navigate to a deep link.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class RemovedRatingsEvent : MviEvent() {
    class ScreenLoad : RemovedRatingsEvent()
    data class Navigate(val deeplink: Route.DeepLink) : RemovedRatingsEvent()
}
