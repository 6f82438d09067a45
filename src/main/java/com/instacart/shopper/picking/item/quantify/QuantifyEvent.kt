/*
 * Closed set of MviEvent inputs covering view lifecycle, back and confirm actions, quantity and
 * weight entry, and picking-flow completion.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.flows.navigation.core.FlowCompletionData.BinAssignmentCompleted

sealed class QuantifyEvent : MviEvent() {

    class ViewDisappeared : QuantifyEvent()

    class ViewAppeared : QuantifyEvent()

    class Back : QuantifyEvent()

    /**
     * Quantity is a Double here but an Int in QuantityWeightUpdate, so values need converting
     * between the two events.
     */
    data class ConfirmButtonClicked(
        val quantity: Double,
        val weight: Double
    ) : QuantifyEvent()

    data class QuantityWeightUpdate(
        val quantity: Int,
        val weight: Double
    ) : QuantifyEvent()

    class ScreenLoad : QuantifyEvent()
    /**
     * data may be null, so a completed flow need not report a bin assignment.
     */
    data class PickingFlowCompleted(val flowType: FlowType, val data: BinAssignmentCompleted?) : QuantifyEvent()
    class DismissPartialReplacementEducation : QuantifyEvent()
    data object NavigateToSourcedImagesOrientation: QuantifyEvent()
    data object SourcedImagesOrientationOnFinishResult: QuantifyEvent()
}
