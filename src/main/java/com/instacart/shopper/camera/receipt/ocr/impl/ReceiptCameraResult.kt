/*
 * Enumerates, as one sealed hierarchy of MviResult values, every outcome the receipt camera screen
 * can produce, so a when over it can be exhaustive. Cases split into two parallel camera paths:
 * the OCR path carries recogniser types (frames, pictures, edge corrections, BlinkOcrResults),
 * while the non-OCR path carries plain camera capture results and image Uris. Each path pairs a
 * data-less Request object with a Result carrying the payload, both for taking a photo and for
 * finishing a session.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.net.Uri
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem
import com.instacart.shopper.camera_slot.CameraAction
import com.instacart.shopper.camera_slot.CameraResult
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.receipt_ocr.BlinkOcrResults
import com.instacart.shopper.receipt_ocr.EdgeDetectionChangeRequest
import com.instacart.shopper.receipt_ocr.RecogniserResult
import com.instacart.shopper.receipt_ocr.RecognizerCameraAction

sealed class ReceiptCameraResult : MviResult() {

    data class LoadScreenResult(val config: ReceiptCameraRoute.OcrCameraConfig) : ReceiptCameraResult()

    data object GoBackResult : ReceiptCameraResult()

    /**
     * Toasts are removed by string key, so a result affects only the toast with that exact key;
     * camera toasts use a separate result with its own key.
     */
    data class RemoveToast(val key: String) : ReceiptCameraResult()

    data class RemoveCameraToast(val key: String) : ReceiptCameraResult()

    data class Error(val alertSpec: AlertSpec?) : ReceiptCameraResult()

    data object CameraPermissionDeclined : ReceiptCameraResult()

    data object RequestCameraPermissions : ReceiptCameraResult()

    data class FlashSupportChange(val isSupported: Boolean) : ReceiptCameraResult()

    data object FlashToggle : ReceiptCameraResult()


    data object OcrFinishSessionRequest : ReceiptCameraResult()

    data class OcrFinishSessionResult(val ocrScanResults: BlinkOcrResults) : ReceiptCameraResult()

    data object OcrTakePhotoRequest : ReceiptCameraResult()

    data class OcrTakePhotoResult(val picture: RecogniserResult.TakePictureResult) : ReceiptCameraResult()

    data class OcrFrameResult(val frame: RecogniserResult.FrameResult) : ReceiptCameraResult()

    data class OcrEdgeCorrectionResult(val correctionRequest: EdgeDetectionChangeRequest) : ReceiptCameraResult()

    /**
     * Both paths report a consumed camera action back as a result, each typed to its own action
     * class.
     */
    data class OcrMarkCameraActionAsExecuted(val cameraAction: RecognizerCameraAction) : ReceiptCameraResult()


    data object NonOcrTakePhotoRequest : ReceiptCameraResult()

    data class NonOcrTakePhotoResult(val picture: CameraResult.ImageCaptureResult) : ReceiptCameraResult()

    data class NonOcrFinishSessionResult(val nonOcrResults: List<Uri>) : ReceiptCameraResult()

    data object NonOcrFinishSessionRequest : ReceiptCameraResult()

    data class NonOcrMarkCameraActionAsExecuted(val cameraAction: CameraAction) : ReceiptCameraResult()


    data object HideTempPhotoFrameResult : ReceiptCameraResult()

    /**
     * autoDismissible defaults to false, so callers must opt in to automatic dismissal.
     */
    data class ShowTempPhotoItemResult(
        val item: PhotoItem,
        val autoDismissible: Boolean = false,
    ) : ReceiptCameraResult()

}
