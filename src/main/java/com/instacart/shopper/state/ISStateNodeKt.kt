/*
 * Builds an ISStateNode with both flags defaulting to false, so flow tables name only the flags
 * they set.
 */
package com.instacart.shopper.state

import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState

fun node(type: ISBatchType,
         state: ISWorkflowState,
         requiresFlush: Boolean = false,
         canMoveBack: Boolean = false): ISStateNode {
    return ISStateNode(type, state, requiresFlush, canMoveBack)
}
