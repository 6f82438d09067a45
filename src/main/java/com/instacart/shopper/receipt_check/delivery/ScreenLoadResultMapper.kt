/*
 * Builds the ScreenLoad result for the receipt-check screen from a chosen camera, when an order
 * delivery is present. It merges receipt photos from the local order delivery and the RPC
 * delivery, skipping copies of images already uploaded. It turns the RPC camera configurations
 * into a ReceiptCheckCameraConfig. For photos, receipt id and bag count, values saved under
 * "restore_data" in savedStateHandle come first, then the RPC delivery, then the local delivery.
 * The navigation icon depends on where currentStep sits in steps.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.receipt_check.ReceiptCheckCameraConfig
import com.instacart.shopper.receipt_check.ReceiptCheckOrderDelivery
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.TorchConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Every input except the camera is fixed when the mapper is built, so each apply call only varies
 * the camera passed into the result.
 */
class ScreenLoadResultMapper(
    private val orderDeliveryOpt: ISOptional<ISOrderDelivery>,
    private val currentRpcDelivery: ReceiptCheckOrderDelivery?,
    private val batch: ISBatch,
    private val screen: ReceiptCheckVM.ReceiptBatchDataWithRpc,
    private val vm: ReceiptCheckVM,
    private val steps: List<ReceiptCheckStep>,
    private val currentStep: ReceiptCheckStep,
    private val event: ReceiptCheckEvent.ScreenLoad
) : Function<ReceiptCamera, Observable<out ReceiptCheckResult>> {
    override fun apply(camera: ReceiptCamera): Observable<out ReceiptCheckResult> {
        // Without a local order delivery, nothing is emitted, even if RPC delivery data exists.
        return if (orderDeliveryOpt.isPresent) {
            val delivery = orderDeliveryOpt.value()

            // This local function builds a new mutable list each time it is called. A null
            // imageUrl becomes an empty image path, and no classifier output is carried over.
            fun extractReceipts(): MutableList<ReceiptRecognizerScan> {
                return delivery.posReceipts.map { receipt ->
                    val scan = ReceiptScan(
                        imagePath = receipt.imageUrl.orEmpty(),
                        classifierOutput = null,
                        illegible = receipt.illegible,
                        localImage = receipt.localImage
                    )
                    ReceiptRecognizerScan(scan, null)
                }.toMutableList()
            }

            // RPC receipts are treated as remote images: never illegible and never local. The
            // value is null when there is no RPC delivery or it has no posReceipts.
            val rpcReceipts = currentRpcDelivery?.posReceipts?.map {
                ReceiptRecognizerScan(
                    scan = ReceiptScan(
                        imagePath = it.imageUrl,
                        classifierOutput = null,
                        illegible = false,
                        localImage = false
                    ),
                    null
                )
            }

            // set which receipts were uploaded so that we don't duplicate when scanning
            // local images
            val uploadedImages = currentRpcDelivery?.posReceipts?.map {
                it.imageUrl
            } ?: emptyList()

            val rpcOcrConfig = screen.rpcData?.camera_configurations

            // Null when the RPC response has no camera configurations, leaving cameraConfig
            // unset.
            val config = rpcOcrConfig?.let {
                ReceiptCheckCameraConfig(
                    topBarMessage = rpcOcrConfig.top_bar_message?.text,
                    numberOfPhotos = rpcOcrConfig.number_of_photos?.let {
                        // min and max are copied unchanged. numberOfPhotos stays null when the RPC
                        // config has no number_of_photos.
                        ReceiptCheckCameraConfig.NumberOfPhotos(
                            it.min,
                            it.max
                        )
                    },
                    characteristic = ReceiptCheckCameraConfig.CameraCharacteristic(
                        displayTotalTag = rpcOcrConfig.display_total_characteristic,
                        displayDateTag = rpcOcrConfig.display_date_characteristic,
                        displayDistanceDetectionToast = rpcOcrConfig.display_distance_detection_toast,
                        defaultTorchOn = when(rpcOcrConfig.torch_config) {
                            // Only TORCH_CONFIG_OFF starts the camera with the torch off;
                            // TORCH_CONFIG_UNKNOWN is treated the same as ON.
                            TorchConfig.TORCH_CONFIG_OFF -> false
                            TorchConfig.TORCH_CONFIG_ON,
                            TorchConfig.TORCH_CONFIG_UNKNOWN,
                            -> true
                        }
                    ),
                    countryCode = rpcOcrConfig.ocr_country_code,
                )
            }

            // The same meta fills both warehouseMeta and deliveriesMeta.
            val data = ReceiptCheckData(
                batch = batch,
                warehouseMeta = screen.batchData.meta,
                deliveriesMeta = screen.batchData.meta,
                rpcDelivery = currentRpcDelivery,
                cameraConfig = config
            )

            // values kept in the saved state take precedence over the loaded ones
            Observable.just(
                ReceiptCheckResult.ScreenLoad(
                    data = data,
                    photos = vm.savedStateHandle.get<ReceiptCheckRestoreData>("restore_data")?.photos
                        ?: currentRpcDelivery?.let {
                            // Local scans go after the RPC receipts. For example, with RPC [u1]
                            // and local [u1 not local, p2 local], the result is [u1, p2].
                            val scans = extractReceipts()

                            if (scans.isNotEmpty()) {
                                // If the RPC delivery has no posReceipts list, this yields null,
                                // and the elvis operator below falls back to every local scan,
                                // unfiltered.
                                rpcReceipts?.toMutableList()?.apply {
                                    addAll(scans.filter { scan ->

                                        // don't add if already exists remotely
                                        scan.scan.localImage || !uploadedImages.contains(
                                            scan.scan.imagePath
                                        )
                                    })
                                }
                            } else {
                                // With no local scans, the RPC receipts are used alone. If those
                                // are null too, the result is the empty scan list.
                                rpcReceipts ?: scans
                            }
                        } ?: extractReceipts(),
                    receiptId = vm.savedStateHandle.get<ReceiptCheckRestoreData>("restore_data")?.receiptId
                        ?: currentRpcDelivery?.receiptId ?: delivery.receiptId,
                    bagCount = vm.savedStateHandle.get<ReceiptCheckRestoreData>("restore_data")?.bagCount
                        ?: currentRpcDelivery?.bagCount ?: delivery.numOfBags,
                    receiptHandlingCamera = camera,
                    navigationIconSpec = if (steps.indexOf(currentStep) > 0) {
                        // Any step after the first gets a back icon. The first step, or a step not
                        // found in steps (index -1), gets a close icon.
                        backIcon(null)
                    } else {
                        NavigationIconSpec.close()
                    },
                    isRestoreState = event.isRestoreState,
                    currentStep = currentStep
                ) as ReceiptCheckResult
            )
        } else {
            // An empty stream completes at once, so the load emits no ScreenLoad result in this
            // case.
            Observable.empty()
        }
    }
}
