/*
 * Marks the picking instructions sheet as shown, then binds the active batch to the top navigation
 * with picking support.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.toolbar.compose.TopNavEvent

internal class ShowPickingInstructionsEffect(
    private val activity: ShoppingListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.shoppingListViewModel.processInput(ShoppingListEvent.PickingInstructionsSheetShownEvent())
        // Whether chat is enabled follows the current UI mode, and the orientation id points at
        // the customer picking instructions coachmark.
        activity.topNavVM.processInput(
            TopNavEvent.BindActiveBatch(
                batchId = activity.batchId,
                batchSupportType = BatchSupportType.PICKING,
                isChatEnabled = activity.getShoppingListUIMode().isChatEnabled(),
                orientationId = OrientationIdentifier.ID_CUSTOMER_PICKING_INSTRUCTIONS_COACHMARK.identifier
            )
        )
    }
}
