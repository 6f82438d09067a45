/*
 * Batch list sheet result carrying whether the Lfw dashboard is visible.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

data class LfwDashboardVisibilityChangeResult(val isLfwDashboardVisible: Boolean) : BatchListSheetResult()
