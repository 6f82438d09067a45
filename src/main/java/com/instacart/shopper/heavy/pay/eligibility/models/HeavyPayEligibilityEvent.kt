/*
 * Lists the inputs to the eligibility flow: setting an alert or null, following a deep link,
 * toggling the item list and requesting eligibility.
 */
package com.instacart.shopper.heavy.pay.eligibility.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class HeavyPayEligibilityEvent : MviEvent() {

  data class AlertSpecEvent(val alertSpec: AlertSpec?) : HeavyPayEligibilityEvent()
  data class RouteEvent(val route: Route.DeepLink) : HeavyPayEligibilityEvent()
  data class ToggleShowAllItemsEvent(val isExpanded: Boolean) : HeavyPayEligibilityEvent()
  /**
   * A plain class rather than a data class, so each instance equals only itself.
   */
  class GetEligibilityEvent : HeavyPayEligibilityEvent()
}
