package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.state.DependenciesRequiredActionType
import com.instacart.shopper.common.ISOptional

/**
 * The event to handle a pending [DependenciesRequiredActionType].
 */
data class RequiredDependenciesActionResult(val actionTypeOptional: ISOptional<DependenciesRequiredActionType>) : BatchListSheetResult()
