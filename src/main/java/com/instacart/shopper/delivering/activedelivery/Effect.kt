/*
 * Closed set of effects for the active delivery flow: finishing, navigating to routes, showing
 * orientations, opening map navigation, age checks, chat, package scanning, leaving items at the
 * door and calls.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.unattended.UnattendedRoute
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.delivery.scan.DeliveryScanRoute
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class Effect : MviEffect() {
  data object Finish : Effect()
  data class Navigate(val route: Route) : Effect()
  /**
   * When no id is given, orientationID defaults to confirm_handoff.
   */
  data class ForcedOrientation(
    val orientationID: String = "confirm_handoff"
  ) : Effect()
  data class ShowOrientation(val orientationIds: List<String>) : Effect()
  data class ShowLmdFrontLoadedOrientation(val customerName: String) : Effect()
  data class AgeCheck(val route: Route.Delivery.Verification) : Effect()
  data class MessageCustomerClick(val route: Route.Communication.Chat) : Effect()
  data class OpenMapNavigation(
    val navigationAddress: String,
    val latLng: LatLng?
  ) : Effect()

  /**
   * This is a plain class rather than a data class, so two instances with the same route compare
   * by identity, not by value.
   */
  class NavigateToMoveItemScreen(
    val route: Route.Delivery.MoveMultipleItem
  ) : Effect()

  data class ScanPackages(val route: DeliveryScanRoute) : Effect()
  data class LeaveAtDoor(val route: UnattendedRoute) : Effect()
  data class MiaClick(val route: Route) : Effect()
  data class Call(val deliveryId: Long, val callerType: CallerType) :
    Effect()
}
