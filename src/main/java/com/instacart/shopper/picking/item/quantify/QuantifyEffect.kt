/*
 * Closed set of effects, each an MviEffect subtype carrying navigation, loading, error or sheet
 * data; because the class is sealed, a when over QuantifyEffect can be exhaustive without an else
 * branch.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.sourced.images.orientation.SourcedImagesOrientationRoute

sealed class QuantifyEffect : MviEffect() {

    /**
     * Back and the other plain classes keep identity equality, so two separately created instances
     * never compare equal.
     */
    class Back : QuantifyEffect()

    /**
     * The cause may be null, so handlers must cope with an error that has no Throwable.
     */
    data class Error(val error: Throwable?) : QuantifyEffect()

    class Finish : QuantifyEffect()

    /**
     * The two flags are separate, so quantity input, weight input, both or neither can be
     * signalled.
     */
    data class Load(
        val hasQuantityInput: Boolean,
        val hasWeightInput: Boolean,
        val itemWeight: String?
    ) : QuantifyEffect()

    data class ShowDigitalScalesBottomSheet(val viewState: QuantifyViewState)
        : QuantifyEffect()

    data class NavigateToSourcedImageOrientation(val route: SourcedImagesOrientationRoute)
        : QuantifyEffect()

    class ShowSourcedImageOrientationEffect(val sheetDelegate: SheetDelegate)
        : QuantifyEffect()

    /**
     * isFromSourcedImages is the only field with a default (false), so it is the only one a
     * constructor call may omit; orderItem may be null.
     */
    data class GoToPicking(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val isReplacing: Boolean,
        val noCustomerInteractions: Boolean,
        val customerHasNotificationsEnabled: Boolean,
        val customerFirstName: String,
        val batchRank: Int,
        val isMultiBatch: Boolean,
        val isFromSourcedImages: Boolean = false,
        val itemPickingType: ItemPickingType
    ) : QuantifyEffect()

    data class StartFlow(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType
    ) : QuantifyEffect()

    data class ShowOrientation(
        val orientationId: String
    ) : QuantifyEffect()
}
