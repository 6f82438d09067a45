/*
 * Holds pick-to-light screen state and derives the icon for each product and whether each
 * orientation tooltip should appear. iconState first checks availability and membership in the
 * available-products set, then reads the per-product state map. shouldShowOrientation combines the
 * education flow, the automation mode and the completed-orientation map.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.shopper.data.orderitem.PickToLightIconState
import com.instacart.shopper.omega.state.PickToLightAutomation
import com.instacart.shopper.omega.state.PickToLightM3Flow
import com.instacart.shopper.orientation.Orientations

data class PickToLightViewState(
    val pickToLightStates: HashMap<Long, PickToLightState> = hashMapOf(),
    val isPickToLightAvailable: Boolean = false,
    val p2lAvailableProducts: HashSet<Long> = hashSetOf(),
    val automation: PickToLightAutomation = PickToLightAutomation.NONE,
    val warehouseLocationId: Long? = null,
    val batchId: Long = 0,
    val orderDeliveryIds: List<Long> = emptyList(),
    val orientationCompleted: HashMap<String, Boolean> = hashMapOf(),
    val p2lM3Education: PickToLightM3Flow = PickToLightM3Flow.NO_COACHMARKS,
    val productToShowAfterPickedToolTip: Long? = null,
) {
    fun iconState(productId: Long?): PickToLightIconState {
        // A null productId never matches this set of non-null Longs, so it yields NOT_AVAILABLE.
        return if (isPickToLightAvailable && p2lAvailableProducts.contains(productId)) {
            when {
                pickToLightStates[productId] is PickToLightState.Loading -> {
                    PickToLightIconState.LOADING
                }

                pickToLightStates[productId] is PickToLightState.Flashing -> {
                    PickToLightIconState.FLASHING
                }

                else -> {
                    // Also covers an available product with no entry in pickToLightStates.
                    PickToLightIconState.NON_FLASHING
                }
            }
        } else {
            PickToLightIconState.NOT_AVAILABLE
        }
    }

    fun shouldShowOrientation(orientation: String): Boolean {
        val isP2lTooltip = Orientations.MANUAL_TOOLTIP_IDS.contains(orientation)
        // This one manual tooltip depends only on the manual flow and ignores automation. Other
        // manual tooltips also require automation NONE, and any id outside the manual list is
        // treated as an automatic-flow tooltip.
        val isEnabled = if (isP2lTooltip && orientation == "p2l_manual_shopping_list_2") {
            p2lM3Education.isManualFlowEnabled()
        }
        else if (isP2lTooltip)
            p2lM3Education.isManualFlowEnabled() && automation == PickToLightAutomation.NONE
        else
            p2lM3Education.isAutomaticFlowEnabled() && automation == PickToLightAutomation.NONE
        // A missing or false entry counts as not completed, so an enabled tooltip with no entry
        // returns true.
        return isEnabled && (orientationCompleted[orientation] == true).not()
    }
}
