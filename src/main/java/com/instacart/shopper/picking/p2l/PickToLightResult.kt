/*
 * Defines the MVI results that pick-to-light logic emits. Each subclass carries one kind of
 * change: per-product states, completed orientations, a full view-state refresh, available
 * products, the tooltip product, an error or a one-off effect.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.PickToLightAutomation
import com.instacart.shopper.omega.state.PickToLightM3Flow

sealed class PickToLightResult : MviResult() {
    data class UpdatePickToLightState(
        val pickToLightStates: HashMap<Long, PickToLightState>
    ) : PickToLightResult()

    data class UpdateOrientationCompleted(
        val orientationCompleted: HashMap<String, Boolean>
    ) : PickToLightResult()

    /**
     * isPickToLightAvailable defaults to true here, whereas PickToLightViewState defaults it to
     * false.
     */
    data class UpdateViewState(
        val orientationCompleted: HashMap<String, Boolean>,
        val isPickToLightAvailable: Boolean = true,
        val warehouseLocationId: Long?,
        val automation: PickToLightAutomation,
        val batchId: Long,
        val orderDeliveryIds: List<Long>,
        val p2lM3Education: PickToLightM3Flow,
    ) : PickToLightResult()

    data class UpdateAvailableP2lProducts(
        val productIds: HashSet<Long>
    ) : PickToLightResult()

    data class UpdateProductToShowAfterPickedToolTip(
        val productId: Long
    ) : PickToLightResult()

    /**
     * Wraps a failure as a result value.
     */
    data class Error(val throwable: Throwable): PickToLightResult()
    data class Effect(val effect: PickToLightEffect) : PickToLightResult()

}
