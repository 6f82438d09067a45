/*
 * A result event whose only data is the Boolean flag visible.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

data class UpdateViewOnMapButtonVisibilityResult(val visible: Boolean) : BatchListSheetResult()
