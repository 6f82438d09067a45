/*
 * Defines the closed set of MVI events for the reimbursement create and edit screen: loading by
 * order delivery id, capturing, picking or deleting receipt photos, editing the amount, submitting
 * the form, and navigation. Because the class is sealed, an exhaustive `when` over these events
 * stops compiling until it handles any newly added subclass.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import android.net.Uri
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import java.io.File

sealed class ReimbursementCreateEditEvent : MviEvent() {
  data class LoadEvent(val orderDeliveryId: Long) : ReimbursementCreateEditEvent()
  /**
   * Plain classes without equals use identity, so two dispatches of this event never compare
   * equal.
   */
  class StartCamera : ReimbursementCreateEditEvent()
  data class OnReimbursementReceiptClick private constructor(
    val file: File,
    val imagePreviewData: ReimbursementFormResponse.ImagePreview
  ) : ReimbursementCreateEditEvent() {
    /**
     * Callers pass the preview first, but equality, copy and componentN follow the primary order,
     * file first.
     */
    constructor(
      imagePreviewData: ReimbursementFormResponse.ImagePreview,
      file: File
    ) : this(file, imagePreviewData)
  }
  data class SaveAndAddPhoto(val url: String) :  ReimbursementCreateEditEvent()
  data class AddPhoto(val uri: Uri) : ReimbursementCreateEditEvent()
  data class ShowAddMorePhotosConfirmationSheet(val confirmationSheetData: ConfirmationSheetData) :
    ReimbursementCreateEditEvent()
  data class EditSectionClicked(
    val editSection: ReimbursementEditSection,
    val savedAmountValue: Long?
  ) :
    ReimbursementCreateEditEvent()

  data class UpdateAmountSection(val value: Long) : ReimbursementCreateEditEvent()
  class OpenPhotoLibrary : ReimbursementCreateEditEvent()
  data class DeletePhoto(val file: File) : ReimbursementCreateEditEvent()
  data class SubmitReimbursement(
    val form: ReimbursementFormResponse,
    val orderDeliveryId: Long,
    val amountCents: Long,
    val description: String,
    val photoReference: List<PhotoReference>
  ) : ReimbursementCreateEditEvent()

  /**
   * With the default, SetSubmitting() turns submitting on; pass false to turn it off.
   */
  data class SetSubmitting(val isSubmitting: Boolean = true) : ReimbursementCreateEditEvent()
  class Back : ReimbursementCreateEditEvent()

  // Value-like event whose order delivery id is always 0
  class CtaClicked : ReimbursementCreateEditEvent() {
    override fun equals(other: Any?): Boolean = this === other || other is CtaClicked
    /**
     * All instances are equal, so they must share one hash code, which is 0.
     */
    override fun hashCode(): Int = 0L.hashCode()
    override fun toString(): String = "CtaClicked(orderDeliveryId=0)"
  }
}
