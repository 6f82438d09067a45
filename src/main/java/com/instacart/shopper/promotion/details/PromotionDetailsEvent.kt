/*
 * Lists the inputs the promotion details view model accepts: loading, alerts, dismissal of alerts
 * and errors, and navigation. ScreenLoad defaults to no delay, which is the form the activity
 * sends on create.
 */
package com.instacart.shopper.promotion.details

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class PromotionDetailsEvent: MviEvent() {
    class DismissError: PromotionDetailsEvent()
    class DismissAlert: PromotionDetailsEvent()
    data class Navigate(val route: Route.DeepLink) : PromotionDetailsEvent()
    data class Alert(val alertSpec: AlertSpec) : PromotionDetailsEvent()
    data class ScreenLoad(val withDelay: Boolean = false) : PromotionDetailsEvent()
}
