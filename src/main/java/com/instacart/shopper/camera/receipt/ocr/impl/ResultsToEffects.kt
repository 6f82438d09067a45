/*
 * Turns each view model result into zero or one screen effects as an RxJava Observable. Going
 * back, finishing either session type, or a declined camera permission each emit a single
 * close-screen effect, and the OCR finish also carries the scan results. Every other listed result
 * emits an empty Observable. The object holds no state, so one instance can map every item of a
 * result stream, for example inside a flatMap.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ResultsToEffects : Function<ReceiptCameraResult, Observable<ReceiptCameraEffect>> {
    override fun apply(result: ReceiptCameraResult): Observable<ReceiptCameraEffect> {
        // The when is a returned expression with no else, so a new result subtype fails to compile
        // until it is placed in a branch. Non-OCR results are copied into a new ArrayList, so the
        // effect holds its own list rather than the result's collection.
        return when (result) {
            is ReceiptCameraResult.GoBackResult -> Observable.just(
                ReceiptCameraEffect.GoBackAndCloseScreenEffect
            )
            is ReceiptCameraResult.OcrFinishSessionResult -> Observable.just(
                ReceiptCameraEffect.PostOcrResultAndCloseScreenEffect(
                    ocrResult = result.ocrScanResults
                )
            )
            is ReceiptCameraResult.NonOcrFinishSessionResult -> Observable.just(
                ReceiptCameraEffect.PostNonOcrResultAndCloseScreenEffect(
                    nonOcrResult = ArrayList(result.nonOcrResults)
                )
            )
            is ReceiptCameraResult.CameraPermissionDeclined -> {
                // A declined permission closes the screen with the same effect as going back.
                Observable.just(ReceiptCameraEffect.GoBackAndCloseScreenEffect)
            }
            is ReceiptCameraResult.FlashToggle,
            is ReceiptCameraResult.FlashSupportChange,
            is ReceiptCameraResult.RequestCameraPermissions,
            is ReceiptCameraResult.LoadScreenResult,
            is ReceiptCameraResult.OcrTakePhotoResult,
            is ReceiptCameraResult.NonOcrTakePhotoResult,
            is ReceiptCameraResult.OcrFrameResult,
            is ReceiptCameraResult.NonOcrMarkCameraActionAsExecuted,
            is ReceiptCameraResult.OcrMarkCameraActionAsExecuted,
            is ReceiptCameraResult.Error,
            is ReceiptCameraResult.OcrTakePhotoRequest,
            is ReceiptCameraResult.NonOcrTakePhotoRequest,
            is ReceiptCameraResult.OcrFinishSessionRequest,
            is ReceiptCameraResult.NonOcrFinishSessionRequest,
            is ReceiptCameraResult.OcrEdgeCorrectionResult,
            is ReceiptCameraResult.RemoveToast,
            is ReceiptCameraResult.RemoveCameraToast,
            is ReceiptCameraResult.ShowTempPhotoItemResult,
            is ReceiptCameraResult.HideTempPhotoFrameResult -> Observable.empty()
        }
    }
}
