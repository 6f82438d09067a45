/*
 * Defines the kinds of rows a batch list can show, each fixing the layout resource that renders it
 * through layoutId.
 */
package com.instacart.telvaren.v2.batch

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.instacart.telvaren.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow

/**
 * Because the class is sealed, a when over these rows can be exhaustive. EmptyStateRow carries no
 * data, so it is one shared object, while the other rows compare by their fields as data classes.
 */
sealed class ISBatchRow(@LayoutRes val layoutId: Int) {
    data class BatchRow(val batch: ISBatch) : ISBatchRow(R.layout.list_batches_view_row)
    data class HeaderRow(val category: ISWorkflow.ISWorkflowState) : ISBatchRow(R.layout.cell_batch_sectionheader)
    data class InAppRedirectRow(@StringRes val titleRes: Int, @StringRes val contentRes: Int) : ISBatchRow(R.layout.item_in_app_redirect)
    data class ErrorRow(val error: String) : ISBatchRow(R.layout.item_error_row)
    object EmptyStateRow : ISBatchRow(R.layout.item_batches_empty_state)
}
