/*
 * Closed set of one-off effects for a consumer to act on: warnings, dismissing the keyboard,
 * orientation, finishing or cancelling, opening sheets or routes, and errors.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.design.sheet.action.ActionSheet
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationIdentifier

sealed class Effect {
    /**
     * A plain class rather than an object or data class, so each instance is distinct and equal
     * only to itself.
     */
    class ShowLabelsNeededWarning : Effect()
    object DismissKeyboard : Effect()
    data class ShowOrientation(val identifier: OrientationIdentifier) : Effect()
    object FinishEffect : Effect()
    object Cancel : Effect()
    data class OpenPrinterHelpSheet(val sheet: ActionSheet) : Effect()
    data class OpenLocationSheet(val bagStagingLocationsRoute: BagStagingLocationsRoute) : Effect()
    data class OpenRoute(val route: Route) : Effect()
    data class Error(val throwable: Throwable) : Effect()
}
