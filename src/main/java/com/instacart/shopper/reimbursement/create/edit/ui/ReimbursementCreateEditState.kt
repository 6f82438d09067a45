/*
 * Holds the screen's immutable state, which is replaced through copy. The defaults describe a
 * screen that is still loading, with no form response, no photos, no open sheet and no submission
 * in progress.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse

data class ReimbursementCreateEditState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val orderDeliveryId: Long = -1,
    val reimbursementFormResponse: ReimbursementFormResponse? = null,
    val savedAmountValue: Long = 0,
    val photoReferences: List<PhotoReference> = emptyList(),
    val sheetSpec: SheetDelegate? = null,
    val isSubmitting: Boolean = false,
    val networkPhotosCaching: Int = 0,
    val imagePreviewData:ReimbursementFormResponse.ImagePreview? = null
)
