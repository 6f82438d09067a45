/*
 * Lists the one-off MVI effects for the reimbursement create/edit screen. They cover navigation
 * (back, photo library, camera, edit section), errors, submission results, CTA clicks, load
 * preparation and receipt previews.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import java.io.File

sealed class ReimbursementCreateEditEffect : MviEffect() {
    /**
     * All three fields are nullable, so an error can carry any mix of a throwable, an untyped
     * packet and display content.
     */
    data class ShowError(
        val throwable: Throwable?,
        val errorPacket: Any?,
        val errorContent: ISErrorContent?,
    ) : ReimbursementCreateEditEffect()

    data class CtaClicked(val orderDeliveryId: Long = 0L) : ReimbursementCreateEditEffect()

    data class PrepareLoad(
        val initialDescription: String,
        val imageUrls: List<String>,
    ) : ReimbursementCreateEditEffect()

    /**
     * Back, OpenPhotoLibrary and StartCamera are plain classes rather than data classes. Under
     * equals, two instances are therefore never the same value.
     */
    class Back : ReimbursementCreateEditEffect()

    class OpenPhotoLibrary : ReimbursementCreateEditEffect()

    class StartCamera : ReimbursementCreateEditEffect()

    /**
     * The saved amount is nullable, so this effect can be sent without an amount.
     */
    data class EditSectionClicked(
        val editSection: ReimbursementEditSection,
        val savedAmountValue: Long?
    ) : ReimbursementCreateEditEffect()

    data class SubmitReimbursement(val reimbursementSubmitResponse: ReimbursementSubmitResponse) : ReimbursementCreateEditEffect()
    data class OnReimbursementReceiptClick(val file: File, val imagePreviewData: ReimbursementFormResponse.ImagePreview) :
        ReimbursementCreateEditEffect()
}
