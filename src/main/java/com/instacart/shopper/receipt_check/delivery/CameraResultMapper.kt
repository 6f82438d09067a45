/*
 * Turns a camera result and the current state into screen results. It first tracks a camera
 * post-results analytics event. It then finishes the screen when the photos step gets no photos at
 * all, replaces the photo list for non-OCR cameras, or sends OCR results through
 * CameraOcrResultMapper. A null photo list in any other case produces no result.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CameraResultMapper(
    private val vm: ReceiptCheckVM,
    private val event: ReceiptCheckEvent.CameraResult,
) : Function<ReceiptCheckState, Observable<ReceiptCheckResult>> {
    override fun apply(state: ReceiptCheckState): Observable<ReceiptCheckResult> {
        val photos = event.photos
        val analyticsApi = vm.analyticsApi
        val map = mapOf(
            "batch_id" to analyticsApi.batchId.value,
            "delivery_id" to vm.deliveryId,
            "type" to event.analyticsCameraType.analyticsValue,
            "num_photos" to (photos?.size ?: 0),
            "ocr_cpu_power_index" to event.analyticsCpuPowerIndex,
        )
        val analyticsEvent = AnalyticsEvent("receipt_check.camera_post_results", null, map, 6)
        analyticsApi.analyticsApi.track(analyticsEvent)

        val uiState = state.uiState
        // All three conditions must hold: no earlier photos, no photos returned now, and the
        // photos step is current; only then does the screen finish.
        if (uiState.photos.isEmpty() && photos == null && uiState.currentStep == ReceiptCheckStep.PHOTOS) {
            return Observable.just(
                ReceiptCheckResult.Finish(
                    reason = ReceiptCheckResult.Finish.Reason.NO_CAMERA_PHOTO_RESULTS,
                    currentStep = ReceiptCheckStep.PHOTOS,
                ),
            )
        }

        if (photos != null) {
            // Example: two earlier photos and three new ones give five photos when there are no
            // OCR results, but only the three new ones when OCR results are present.
            val photosToAdd = arrayListOf<ReceiptRecognizerScan>()

            // Earlier photos are kept only when there are no OCR results
            if (event.cameraOcrResults == null) {
                photosToAdd.addAll(uiState.photos)
            }

            // Each returned photo is cast to ReceiptScan and wrapped in a ReceiptRecognizerScan
            // with null as its second argument; a photo of another type throws ClassCastException.
            photos.map { ReceiptRecognizerScan(it as ReceiptScan, null) }
                .let { photosToAdd.addAll(it) }

            when (uiState.receiptCamera) {
                ReceiptCamera.OCR -> {
                    val ocr = event.cameraOcrResults
                    // With the OCR camera but no OCR results, an error is logged and nothing is
                    // emitted, so the state stays as it is.
                    if (ocr == null) {
                        val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
                        val logger: Logger = if (team != null) {
                            teamTimberLoggers[team]!!
                        } else {
                            TimberLogger
                        }
                        logger.e("cameraOcrResults is null")
                        return Observable.empty()
                    } else {
                        // The OCR results are validated against the current step. Errors go to
                        // OcrErrorLogger instead of ending the stream.
                        @Suppress("UNCHECKED_CAST")
                        return Observable.just(ocr)
                            .flatMap<Any>(
                                CameraOcrResultMapper(
                                    vm,
                                    uiState.currentStep,
                                    photos as ArrayList<ReceiptScan>,
                                ),
                                false,
                            )
                            .onErrorResumeNext(OcrErrorLogger) as Observable<ReceiptCheckResult>
                    }
                }

                // Both non-OCR cameras replace the photo list with the combined list built above.
                ReceiptCamera.FALLBACK_REGULAR_CAMERA,
                ReceiptCamera.NON_OCR_MULTISELECT_UX_CAMERA,
                -> {
                    return Observable.just(ReceiptCheckResult.UpdatePhotos(photos = photosToAdd))
                }
            }
        }

        // Reached when the camera returned no photo list but the finish condition did not hold;
        // nothing is emitted.
        return Observable.empty()
    }
}
