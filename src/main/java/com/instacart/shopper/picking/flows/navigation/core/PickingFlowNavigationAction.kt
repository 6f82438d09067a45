/*
 * Models the navigation outcomes a picking flow can ask for: go to a picking route, show a bottom
 * or modal sheet, show an orientation prompt, or stay on the current screen. Callers branch on the
 * sealed subtypes.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationData

sealed class PickingFlowNavigationAction {
    data class NavigateToRoute(val route: Route.PickingRoute) : PickingFlowNavigationAction()
    data class ShowBottomSheet(val screen: PickingFlowScreen.BottomSheetScreen) : PickingFlowNavigationAction()
    data class ShowModalSheet(val screen: PickingFlowScreen.ModalSheetScreen) : PickingFlowNavigationAction()
    data class ShowOrientationPrompt(
        val orientationIdentifier: String,
        val orientationData: OrientationData.Full
    ) : PickingFlowNavigationAction() {
        // The completed check is never skipped; it is still part of the hash and the text form.
        override fun hashCode(): Int {
            // Standard 31-multiplier combination ending with a constant false, so two prompts with
            // equal identifier and data always hash alike.
            var result = orientationIdentifier.hashCode()
            result = result * 31 + orientationData.hashCode()
            return result * 31 + false.hashCode()
        }

        override fun toString(): String =
            "ShowOrientationPrompt(orientationIdentifier=$orientationIdentifier, orientationData=$orientationData, skipCompletedCheck=false)"
    }
    /**
     * Being a data object, it has one instance and a readable toString.
     */
    data object StayOnCurrentScreen : PickingFlowNavigationAction()
}
