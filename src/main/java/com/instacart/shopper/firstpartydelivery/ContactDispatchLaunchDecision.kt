/*
 * The launcher's verdict: either a sheet to show, or the caller's route to open instead; the
 * executor carries it out.
 */
package com.instacart.shopper.firstpartydelivery

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.navigation.Route

sealed interface ContactDispatchLaunchDecision {
    data class ShowSheet(val sheetDelegate: SheetDelegate) : ContactDispatchLaunchDecision
    data class FallbackRoute(val route: Route) : ContactDispatchLaunchDecision
}
