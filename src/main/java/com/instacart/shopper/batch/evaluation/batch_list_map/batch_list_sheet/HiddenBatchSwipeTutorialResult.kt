/*
 * Batch list sheet result that pairs a virtual batch id with its HidingBatchesOrientationState;
 * data-class equality compares both fields.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.card.HidingBatchesOrientationState
import com.instacart.shopper.batch.common.VirtualBatchId

data class HiddenBatchSwipeTutorialResult(
    val id: VirtualBatchId,
    val state: HidingBatchesOrientationState
) : BatchListSheetResult()
