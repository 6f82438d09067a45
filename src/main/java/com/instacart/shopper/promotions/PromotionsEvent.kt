/*
 * Inputs the promotions view model accepts: screen loads, section expand toggles, alerts,
 * navigation and dismissals.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class PromotionsEvent : MviEvent() {

    data class ScreenLoad(val withDelay: Boolean = false) : PromotionsEvent()

    /**
     * sectionKey is typed Any, so whatever key type a section uses can be passed through.
     */
    data class ToggleSectionExpanded(val isExpanded: Boolean, val sectionKey: Any) : PromotionsEvent()

    data class Alert(val alertSpec: AlertSpec) : PromotionsEvent()

    data class Navigate(val route: Route.DeepLink) : PromotionsEvent()

    /**
     * DismissAlert and DismissError are plain classes, so two separate instances compare unequal.
     */
    class DismissAlert : PromotionsEvent()

    class DismissError : PromotionsEvent()

}
