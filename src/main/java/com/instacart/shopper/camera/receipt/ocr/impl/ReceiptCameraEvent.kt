/*
 * Defines the receipt camera screen's events as one sealed MviEvent hierarchy, so a when over them
 * can be exhaustive; events with no payload are data objects and the rest are data classes.
 * Capture runs in two parallel sets: Ocr events built on the recogniser types and NonOcr events
 * built on the plain camera types. In each set a Request event is paired with a separate Result
 * event that carries the outcome.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.net.Uri
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem
import com.instacart.shopper.camera_slot.CameraAction
import com.instacart.shopper.camera_slot.CameraResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.receipt_ocr.BlinkOcrResults
import com.instacart.shopper.receipt_ocr.EdgeDetectionChangeRequest
import com.instacart.shopper.receipt_ocr.RecogniserResult
import com.instacart.shopper.receipt_ocr.RecognizerCameraAction

/**
 * Inputs of the receipt camera screen; ReceiptCameraVm maps each one to a ReceiptCameraResult.
 */
sealed class ReceiptCameraEvent : MviEvent() {

    data object LoadScreenEvent : ReceiptCameraEvent()

    data object GoBackEvent : ReceiptCameraEvent()

    data object CameraPermissionDeclinedEvent : ReceiptCameraEvent()

    data class ShowErrorEvent(val throwable: Throwable) : ReceiptCameraEvent()

    data object RemoveErrorEvent : ReceiptCameraEvent()

    /**
     * The toast is named by a string key, not passed as an object. RemoveCameraToastEvent below
     * has the same shape but is a distinct type, so a when can handle the two in different
     * branches.
     */
    data class RemoveToastEvent(val key: String) : ReceiptCameraEvent()

    data class RemoveCameraToastEvent(val key: String) : ReceiptCameraEvent()

    data object FlashToggleEvent : ReceiptCameraEvent()

    data class FlashSupportChangeEvent(val isSupported: Boolean) : ReceiptCameraEvent()

    data class PhotoCarouselItemClick(val item: PhotoItem) : ReceiptCameraEvent()

    data class HideTempPhotoFrameEvent(val isAutoDismissed: Boolean) : ReceiptCameraEvent()


    data object OcrTakePhotoRequestEvent : ReceiptCameraEvent()

    data class OcrTakePhotoResultEvent(val result: RecogniserResult.TakePictureResult) : ReceiptCameraEvent()

    data class OcrFrameResultAvailable(val result: RecogniserResult.FrameResult) : ReceiptCameraEvent()

    data class OcrEdgeCorrectionRequestEvent(val correction: EdgeDetectionChangeRequest) : ReceiptCameraEvent()

    data object OcrFinishSessionRequestEvent : ReceiptCameraEvent()

    data class OcrFinishSessionResultEvent(val ocrResults: BlinkOcrResults) : ReceiptCameraEvent()

    /**
     * Both sets end with a MarkCameraActionAsExecuted event, each typed to its own action class:
     * RecognizerCameraAction here and CameraAction in the NonOcr set.
     */
    data class OcrMarkCameraActionAsExecutedEvent(val cameraAction: RecognizerCameraAction) : ReceiptCameraEvent()


    data object NonOcrTakePhotoRequestEvent : ReceiptCameraEvent()

    data class NonOcrTakePhotoResultEvent(val result: CameraResult.ImageCaptureResult) : ReceiptCameraEvent()

    data object NonOcrFinishSessionRequestEvent : ReceiptCameraEvent()

    data class NonOcrFinishSessionResultEvent(val images: List<Uri>) : ReceiptCameraEvent()

    data class NonOcrMarkCameraActionAsExecutedEvent(val cameraAction: CameraAction) : ReceiptCameraEvent()
}
