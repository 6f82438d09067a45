/*
 * Defines the closed set of MviResult outcomes for the reimbursement create/edit screen, so a
 * `when` over them can cover every case without an else branch. Load and submit outcomes wrap
 * their API responses in ISLce. Photo outcomes carry a File or a path string, and the remaining
 * subclasses carry the values, such as ids, amounts or sheet data, that each step needs.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.telvaren.mvi.ISLce
import java.io.File

sealed class ReimbursementCreateEditResult : MviResult() {
    /**
     * Back, OpenPhotoLibrary and StartCamera are plain classes, not objects, so two instances
     * compare by reference and are never equal to each other.
     */
    class Back : ReimbursementCreateEditResult()
    data class LoadResult(
        val data: ISLce<ReimbursementFormResponse>,
        val orderDeliveryId: Long
    ) : ReimbursementCreateEditResult()

    /**
     * The file may be null, so code handling AddPhoto must cope with a missing file.
     */
    data class AddPhoto(val file: File?) :
        ReimbursementCreateEditResult()

    data class DeletePhoto(val path: String) : ReimbursementCreateEditResult()

    class OpenPhotoLibrary : ReimbursementCreateEditResult()
    class StartCamera : ReimbursementCreateEditResult()
    /**
     * If orderDeliveryId is omitted, it defaults to 0.
     */
    data class CtaClicked(val orderDeliveryId: Long = 0) : ReimbursementCreateEditResult()

    data class SubmitReimbursement(val data: ISLce<ReimbursementSubmitResponse>) :
        ReimbursementCreateEditResult()

    data class SetSubmitting(
        val isSubmitting: Boolean,
    ) : ReimbursementCreateEditResult()

    data class ShowAddMorePhotosConfirmationSheet(
        val confirmationSheetData: ConfirmationSheetData
    ) :
        ReimbursementCreateEditResult()

    data class SaveAndAddPhoto(val file: File?) :
        ReimbursementCreateEditResult()

    data class EditSectionClicked(
        val editSection: ReimbursementEditSection,
        val savedAmountValue: Long?
    ) :
        ReimbursementCreateEditResult()

    data class UpdateAmountSection(val value: Long) : ReimbursementCreateEditResult()
    /**
     * Because hashCode and toString are overridden here, the data class does not generate them,
     * but equals is still generated over both properties. The custom hash uses the same two
     * fields, so any two equal results still share a hash code.
     */
    data class OnReimbursementReceiptClick(
        val imagePreviewData: ReimbursementFormResponse.ImagePreview,
        val file: File
    ) :
        ReimbursementCreateEditResult() {

        // hashCode and toString take file before imagePreviewData
        override fun hashCode(): Int = file.hashCode() * 31 + imagePreviewData.hashCode()

        override fun toString(): String =
            "OnReimbursementReceiptClick(file=$file, imagePreviewData=$imagePreviewData)"
    }

}
