/*
 * Defines the sealed set of results the receipt check delivery flow works with on top of the MVI
 * base result. Because the hierarchy is sealed, a when over ReceiptCheckResult can be exhaustive.
 * The subclasses range from a full screen load carrying every value, through single-field updates
 * and a wrapped effect, to a finish with its reason.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.receipt_check.ReceiptCheckCameraConfig
import com.instacart.shopper.receipt_check.ReceiptCheckStep

sealed class ReceiptCheckResult: MviResult() {
    /**
     * Only withAutoCameraStart has a default, which is true. receiptId, bagCount and currentStep
     * are nullable but must still be passed explicitly.
     */
    data class ScreenLoad(
        val data: ReceiptCheckData,
        val photos: List<ReceiptRecognizerScan>,
        val receiptId: String?,
        val bagCount: Int?,
        val receiptHandlingCamera: ReceiptCamera,
        val navigationIconSpec: NavigationIconSpec,
        /**
         * Explicitly deciding whether camera should be opened automatically
         */
        val withAutoCameraStart: Boolean = true,
        val isRestoreState: Boolean,
        val currentStep: ReceiptCheckStep?,
    ) : ReceiptCheckResult()

    /**
     * Loading is a plain class, not a data class, so equals compares identity and two Loading
     * instances are never equal.
     */
    class Loading : ReceiptCheckResult()

    data class UpdateStep(
        val step: ReceiptCheckStep,
        val navigationIcon: NavigationIconSpec,
    ) : ReceiptCheckResult()

    data class RetryPhoto(
        val isMultiBatch: Boolean,
        val deliveryBatchRank: Int?,
        val receiptCamera: ReceiptCamera,
        val cameraConfig: ReceiptCheckCameraConfig?,
    ) : ReceiptCheckResult()

    data class UpdatePhotos(val photos: ArrayList<ReceiptRecognizerScan>) : ReceiptCheckResult()

    data class UpdateReceiptId(val receiptId: String?) : ReceiptCheckResult()

    data class UpdateBagCount(val bagCount: Int?) : ReceiptCheckResult()

    data class Effect(val effect: ReceiptCheckEffect) : ReceiptCheckResult()

    data class OcrValidationSuccess(val photosScans: ArrayList<ReceiptRecognizerScan>) : ReceiptCheckResult()

    data class OcrValidationError(
        val errorMessage: String?,
        val photosScans: ArrayList<ReceiptRecognizerScan>
    ) : ReceiptCheckResult()

    /**
     * currentStep is nullable, so a finish can be reported without a known step.
     */
    data class Finish(val reason: Reason, val currentStep: ReceiptCheckStep?) : ReceiptCheckResult() {
        enum class Reason {
            NO_CAMERA_PHOTO_RESULTS,
            BACK_TO_PREVIOUS_SCREEN,
            RECEIPT_SYNC_IS_COMPLETE,
            OCR_FAILURE,
            OCR_IS_CLOSED_OR_NOT_READY,
        }
    }
}
