/*
 * Maps the clicked state snapshot to results by step. SCAN opens the scanner route for this batch
 * and delivery. PHOTOS asks for a retry photo and may clear old images. Any other step yields
 * nothing.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

// Starts the scanner or retakes photos depending on the current step
internal class SecondaryButtonFlatMapper(
    private val vm: ReceiptCheckVM
): Function<ReceiptCheckState, ObservableSource<ReceiptCheckResult>> {

    override fun apply(it: ReceiptCheckState): ObservableSource<ReceiptCheckResult> {
        // This is non-null because SecondaryButtonDataFilter runs first in
        // SecondaryButtonClickMapper.
        val data = it.data!!
        val uiState = it.uiState
        val currentStep = uiState.currentStep

        when (currentStep) {
            ReceiptCheckStep.SCAN -> {
                return Observable.just(
                    ReceiptCheckResult.Effect(
                        ReceiptCheckEffect.StartScanner(
                            route = Route.Delivery.ReceiptScan(
                                batchId = vm.batchId.value,
                                deliveryId = vm.deliveryId
                            )
                        )
                    )
                )
            }
            ReceiptCheckStep.PHOTOS -> {
                // With no RPC delivery, the retry is treated as single batch with no batch rank.
                val retryResult = data.rpcDelivery.let { deliveryData ->
                    ReceiptCheckResult.RetryPhoto(
                        isMultiBatch = deliveryData?.isMultiBatch ?: false,
                        deliveryBatchRank = deliveryData?.batchRank,
                        receiptCamera = uiState.receiptCamera,
                        cameraConfig = data.cameraConfig
                    )
                }

                // With the regular camera only the retry is emitted. With any other camera, the
                // photos listed in the state are also deleted.
                if (uiState.receiptCamera == ReceiptCamera.FALLBACK_REGULAR_CAMERA) {
                    return Observable.just(retryResult)
                } else {
                    val imagePaths = uiState.photos.map {
                        it.scan.imagePath
                    }

                    // The deletion runs on the io scheduler, ignores its own errors and emits no
                    // items, so retryResult is the only value. The ArrayList copy fixes the paths
                    // taken from this snapshot.
                    return Observable.mergeDelayError(
                        Observable.just(retryResult),

                        Completable.fromSupplier(DeletePhotosSupplier(ArrayList(imagePaths)))
                            .onErrorComplete()
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                    )
                }
            }
            else -> return Observable.empty()
        }
    }

}
