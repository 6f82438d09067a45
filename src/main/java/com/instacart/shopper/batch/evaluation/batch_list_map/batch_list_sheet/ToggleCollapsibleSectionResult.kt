/*
 * A result event whose only data is a free-form String type.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

data class ToggleCollapsibleSectionResult(val type: String) : BatchListSheetResult()
