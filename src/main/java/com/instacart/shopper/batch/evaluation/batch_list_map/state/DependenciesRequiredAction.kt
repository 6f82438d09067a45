/*
 * Pairs a required-dependency action kind with the sheet event fired when its button is clicked.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent

data class DependenciesRequiredAction(
    val actionType: DependenciesRequiredActionType,
    val clickEvent: BatchListSheetEvent.ActionButtonClick,
)
