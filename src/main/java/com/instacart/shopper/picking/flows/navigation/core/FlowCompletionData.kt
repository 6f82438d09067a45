package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.BinAssignment

/**
 * Has no members itself; it only groups completion payload types.
 */
class FlowCompletionData
{
    /**
     * Additional data from the BinAssignment screen.
     */
    data class BinAssignmentCompleted(val binAssignment: BinAssignment)
}
