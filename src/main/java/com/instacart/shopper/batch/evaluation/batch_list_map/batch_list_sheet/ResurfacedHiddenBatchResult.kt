/*
 * A result event that pairs a batch's VirtualBatchId with a HidingBatchesOrientationState, and its
 * equality compares both fields.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.card.HidingBatchesOrientationState
import com.instacart.shopper.batch.common.VirtualBatchId

data class ResurfacedHiddenBatchResult(
    val id: VirtualBatchId,
    val state: HidingBatchesOrientationState
) : BatchListSheetResult()
