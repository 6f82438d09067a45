/*
 * Drives the receipt check screen of a delivery as an MVI view model. Incoming events are moved
 * onto `eventScheduler`, split by type and turned into results by separate mapper objects built
 * with this view model. `updateStateWithResult` folds each result into `ReceiptCheckState`, and
 * `resultsToEffects` turns the same results into one-off effects. The reducer saves restore data
 * into `savedStateHandle` whenever a settled UI state changes. In some cases it also feeds a
 * camera auto-start event back in through `processInput`. `onNext` walks the delivery's applicable
 * steps, and `startCameraEffect` picks the camera route for the configured receipt camera.
 */
package com.instacart.shopper.receipt_check.delivery

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.SavedStateHandle
import com.instacart.shopper.receipt_check.ReceiptCheckRouletteImpl
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.organisms.camera.Frame
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApi
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.picking.utils.metaWithWarehouseLocation
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.receipt.check.impl.R
import com.instacart.shopper.receipt_check.AnalyticsCameraType
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import com.instacart.shopper.receipt_check.ReceiptCheckCameraConfig
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder
import com.instacart.shopper.split_install.SplitInstallCheckerImpl
import com.telvaren.mvi.StateViewModelFactory
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import javax.inject.Named

/**
 * Dependencies are `internal` so that the mapper classes, which receive `this`, can reach the
 * repos, analytics, camera binder and state transitioner. `eventScheduler` stays private and is
 * used only to shift the event stream.
 */
class ReceiptCheckVM constructor(
    internal val batchId: BatchId,
    @Named("order_delivery_id") internal val deliveryId: Long,
    internal val batchRepo: ISBatchRepoApi,
    internal val deliveryRepo: OrderDeliveryApi,
    internal val savedStateHandle: SavedStateHandle,
    internal val context: ContextThemeWrapper,
    internal val analyticsApi: ReceiptCheckAnalytics,
    internal val blinkReceiptApi: BlinkReceiptApiBinder,
    factory: DeliveryReceiptApi.Factory,
    internal val omega: OmegaStateTransitioner,
    internal val roulette: ReceiptCheckRouletteImpl,
    internal val splitInstallChecker: SplitInstallCheckerImpl,
    private val eventScheduler: Scheduler
) : MviVM<ReceiptCheckEvent, ReceiptCheckResult, ReceiptCheckState, ReceiptCheckEffect>(
    ReceiptCheckState(),
) {

    /**
     * Built once, when the view model is constructed, from the raw batch id value and the delivery
     * id, so it stays bound to that single delivery for the view model's lifetime.
     */
    internal val deliveryReceiptApi = factory.create(batchId.value, deliveryId)

    interface Factory : StateViewModelFactory<ReceiptCheckVM>

    /**
     * `switchMap` is used for screen load, camera result, scanner result, action button, Next and
     * Back, so a new event of one of those types cancels the previous event's pending work of that
     * same type. Camera auto-start and bag count updates are plain synchronous `map`s.
     * `mergeArray` interleaves all streams, so results from different types arrive in emission
     * order.
     */
    override fun eventToResults(eventObservable: Observable<ReceiptCheckEvent>): Observable<ReceiptCheckResult> {
        // `observeOn` comes first so that every mapper below, and any event re-injected by the
        // reducer, runs on `eventScheduler` rather than on the caller's thread.
        return eventObservable
            .compose { it.observeOn(eventScheduler) }
            .compose<ReceiptCheckResult> { eventObservable ->
                // Results are built from the scheduler-shifted event stream
                Observable.mergeArray(
                    eventObservable.ofType(ReceiptCheckEvent.ScreenLoad::class.java).switchMap(ScreenLoadMapper(this)),
                    eventObservable.ofType(ReceiptCheckEvent.CameraAutoStart::class.java).map(CameraStartMapper),
                    eventObservable.ofType(ReceiptCheckEvent.CameraResult::class.java).switchMap(CameraResultFlatMapper(this)),
                    eventObservable.ofType(ReceiptCheckEvent.ScannerResult::class.java).switchMap(ScannerResultMapper(this)),
                    eventObservable.ofType(ReceiptCheckEvent.ActionButtonClick::class.java).switchMap(
                        SecondaryButtonClickMapper(this)
                    ),
                    eventObservable.ofType(ReceiptCheckEvent.Next::class.java).switchMap(onNext()),
                    eventObservable.ofType(ReceiptCheckEvent.Back::class.java).switchMap(BackEventMapper(this)),
                    eventObservable.ofType(ReceiptCheckEvent.UpdateBagCount::class.java)
                        .map(UpdateBagCountMapper)
                )
            }
    }

    override fun resultsToEffects(resultObservable: Observable<ReceiptCheckResult>): Observable<ReceiptCheckEffect> {
        // `concatMap` keeps effects in result order: the effects of one result finish before the
        // next result is mapped. A slow mapping therefore delays all later effects.
        return resultObservable.concatMap(ResultsToEffectsMapper(this))
    }

    /**
     * Next moves to the step after the current one among the delivery's applicable steps, or,
     * after the last one, syncs the receipt data and finishes.
     */
    internal fun onNext(): Function<ReceiptCheckEvent.Next, Observable<ReceiptCheckResult>> = Function {
        // `take(1)` reads a single snapshot of the current state when Next arrives and then
        // completes. If `NextHasDataPredicate` rejects that snapshot, the stream ends empty and
        // Next produces no result.
        viewState
            .take(1)
            .filter(NextHasDataPredicate)
            .doOnNext(NextLogConsumer(this))
            .flatMap { state ->
                val steps = state.data?.rpcDelivery?.applicableSteps ?: emptyList()
                // `indexOf` yields -1 when the current step is not in the list. With steps [A, B],
                // that gives -1 < 1, so the flow advances to A. With an empty list, -1 < -1 is
                // false, so it syncs with index -1.
                val currentIndex = steps.indexOf(state.uiState.currentStep)
                // Example: for steps [A, B, C] with current B (index 1), 1 < 2, so the next step
                // is C. With current C (index 2), 2 < 2 is false, so it syncs and finishes.
                if (currentIndex < steps.size - 1) {
                    // The cast gives both branches the same `Observable<ReceiptCheckResult>` type
                    // for `flatMap`. The step change always carries `backIcon(null)` as its
                    // navigation icon.
                    Observable.just(ReceiptCheckResult.UpdateStep(steps[currentIndex + 1], backIcon(null)) as ReceiptCheckResult)
                } else {
                    // When the meta optional is empty, the stream completes with no result, so
                    // Next at the last step does nothing. When it is present, the meta, the state
                    // snapshot, the index and the steps are handed to `SyncReceiptDataMapper`.
                    omega.metaWithWarehouseLocation()
                        .flatMap { optional -> optional.value?.let { Observable.just(it) } ?: Observable.empty() }
                        .flatMap(SyncReceiptDataMapper(this, state, currentIndex, steps))
                }
            }
    }

    /**
     * Builds the camera-start effect for the given camera kind and, as a side effect, logs one
     * camera-open analytics event per call. The reducer calls it when a screen load meets the
     * auto-start conditions.
     */
    fun startCameraEffect(
        isMultiBatch: Boolean,
        batchRank: Int?,
        receiptCamera: ReceiptCamera,
        receiptCheckCameraConfig: ReceiptCheckCameraConfig?,
    ): ReceiptCheckEffect.StartCamera {
        // The torch defaults to on when there is no config or no characteristic section.
        val defaultTorch = receiptCheckCameraConfig?.characteristic?.defaultTorchOn ?: true
        return when (receiptCamera) {
            // This camera uses the generic `CameraRoute` and is tracked as a single-capture
            // non-OCR camera.
            ReceiptCamera.NON_OCR_MULTISELECT_UX_CAMERA -> {
                analyticsApi.trackCameraOpenRequest(
                    deliveryId,
                    AnalyticsCameraType.NON_OCR_SINGLE_CAPTURE_CAMERA_SCREEN
                )
                val instructions = context.getString(R.string.receipt_check_camera_instructions)
                // The batch rank is shown only for multi-batch deliveries. Otherwise it is null
                // even when a rank exists.
                val showBatchRank = batchRank?.takeIf { isMultiBatch }
                // Photos are written into the app's private files directory.
                val savePhotoLocation = context.filesDir.absolutePath
                ReceiptCheckEffect.StartCamera(
                    CameraRoute(
                        cameraInstructions = instructions,
                        frameOrdinal = Frame.RECEIPT.ordinal,
                        batchRank = showBatchRank,
                        directoryPath = savePhotoLocation,
                        flashLight = if (defaultTorch) CameraRoute.FlashLight.ON else CameraRoute.FlashLight.OFF,
                    )
                )
            }

            // OCR and the fallback regular camera share `ReceiptCameraRoute`. They differ only in
            // the analytics camera type and in `cameraType`.
            ReceiptCamera.OCR, ReceiptCamera.FALLBACK_REGULAR_CAMERA -> {
                val cameraType = if (receiptCamera == ReceiptCamera.OCR) {
                    analyticsApi.trackCameraOpenRequest(
                        deliveryId,
                        AnalyticsCameraType.OCR_INSTACART_BLINK_CAMERA_SCREEN
                    )
                    ReceiptCameraRoute.CameraType.OCR
                } else {
                    analyticsApi.trackCameraOpenRequest(
                        deliveryId,
                        AnalyticsCameraType.NON_OCR_MULTI_CAPTURE_CAMERA_SCREEN
                    )
                    ReceiptCameraRoute.CameraType.NON_OCR
                }
                // Any variant of this experiment other than "CONTROL" forces the legacy OCR camera
                // API in the receipt camera.
                val legacyCameraExperiment: FeatureExperiment<String> =
                    Features.newExperiment("mp_shopper_txn_receipt_check_ocr_legacy_camera_api")
                val supportShowPhotoThumbnail =
                    roulette.client.evaluate(legacyCameraExperiment) != "CONTROL"
                // With no config, at least one photo is required and there is no maximum (null).
                // The total tag, date tag and distance toast all default to off. A badge appears
                // only for multi-batch deliveries that have a rank.
                ReceiptCheckEffect.StartCamera(
                    ReceiptCameraRoute(
                        batchId = batchId.value,
                        deliveryId = deliveryId,
                        screenConfig = ReceiptCameraRoute.OcrCameraConfig(
                            topBarInstructions = receiptCheckCameraConfig?.topBarMessage,
                            orientationIds = listOf("receipt_photo"),
                            minNumberPhoto = receiptCheckCameraConfig?.numberOfPhotos?.min ?: 1,
                            maxNumberPhoto = receiptCheckCameraConfig?.numberOfPhotos?.max,
                            badge = batchRank?.takeIf { isMultiBatch }
                                ?.let { ReceiptCameraRoute.Badge(it) },
                            torchDefaultValue = defaultTorch,
                            displayTotalTag = receiptCheckCameraConfig?.characteristic?.displayTotalTag
                                ?: false,
                            displayDateTag = receiptCheckCameraConfig?.characteristic?.displayDateTag
                                ?: false,
                            displayDistanceDetectionToast = (receiptCheckCameraConfig?.characteristic?.displayDistanceDetectionToast) ?: false,
                            forceLegacyOcrCameraApi = supportShowPhotoThumbnail,
                            cameraType = cameraType,
                            countryCode = receiptCheckCameraConfig?.countryCode
                        )
                    )
                )
            }
        }
    }

    /**
     * Every branch rebuilds the title and footer from the photo count, pending-scan flag, receipt
     * id and bag count that the new state will hold. Each footer gets a handler that routes its
     * actions back into `processInput`, so footer actions become new events.
     */
    override fun updateStateWithResult(
        state: ReceiptCheckState,
        result: ReceiptCheckResult
    ): ReceiptCheckState {
        val newUiState = when (result) {
            is ReceiptCheckResult.UpdateStep -> {
                val step = result.step
                // Moving to a step stops loading, clears the validation banner and resets the
                // pending scan. The title and footer are recomputed for the new step with the
                // photos already taken.
                state.uiState.copy(
                    isLoading = false,
                    currentStep = step,
                    instructions = step.let { it.toInstructions(state.uiState.receiptCamera) },
                    navigationIconSpec = result.navigationIcon,
                    title = step.let {
                        it.toTitle(
                            photoCount = state.uiState.photos.size,
                        )
                    },
                    multiBatchProgress = step.let {
                        // `rpcDelivery` may be null here, and the extension is called on that
                        // nullable value.
                        state.data?.rpcDelivery.toMultiBatchProgress(
                            step = it
                        )
                    },
                    receiptValidationErrorBanner = null,
                    receiptCamera = state.uiState.receiptCamera,
                    footer = step.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = state.uiState.photos.size,
                            hasPendingScan = false,
                            receiptId = state.uiState.receiptId,
                            bagCount = state.uiState.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }

            is ReceiptCheckResult.UpdatePhotos -> {
                // New photos keep any existing validation banner. The pending-scan flag therefore
                // follows whether a banner is still shown.
                state.uiState.copy(
                    isLoading = false,
                    photos = result.photos,
                    title = state.uiState.currentStep.let {
                        it.toTitle(
                            photoCount = result.photos.size,
                        )
                    },
                    footer = state.uiState.currentStep.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = result.photos.size,
                            hasPendingScan = state.uiState.receiptValidationErrorBanner != null,
                            receiptId = state.uiState.receiptId,
                            bagCount = state.uiState.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }

            is ReceiptCheckResult.OcrValidationError -> {
                // A banner is built only when an error message exists. A null message clears the
                // banner and leaves no pending scan, while still replacing the photos with the
                // scans.
                val validationErrorBanner = result.errorMessage?.let {
                    ReceiptCheckUiState.TopBannerState(
                        AttributedTextSpec(
                            AttributedText(
                                it.toTextSpec(),
                                ColorSpec.SystemGrayscale80,
                                TextStyleSpec.BodyRegular
                            )
                        ),
                        Icons.Issue,
                        ColorSpec.SystemDetrimentalLight
                    )
                }
                state.uiState.copy(
                    isLoading = false,
                    photos = result.photosScans,
                    title = state.uiState.currentStep.let {
                        it.toTitle(
                            photoCount = result.photosScans.size,
                        )
                    },
                    receiptValidationErrorBanner = validationErrorBanner,
                    footer = state.uiState.currentStep.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = result.photosScans.size,
                            hasPendingScan = result.errorMessage != null,
                            receiptId = state.uiState.receiptId,
                            bagCount = state.uiState.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }

            is ReceiptCheckResult.OcrValidationSuccess -> {
                // Validation success replaces the photos with the scans and removes any error
                // banner.
                state.uiState.copy(
                    isLoading = false,
                    photos = result.photosScans,
                    title = state.uiState.currentStep.let {
                        it.toTitle(
                            photoCount = result.photosScans.size,
                        )
                    },
                    receiptValidationErrorBanner = null,
                    footer = state.uiState.currentStep.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = result.photosScans.size,
                            hasPendingScan = false,
                            receiptId = state.uiState.receiptId,
                            bagCount = state.uiState.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }

            is ReceiptCheckResult.Effect, is ReceiptCheckResult.Finish -> {
                // These results only stop loading here. Their visible work happens in
                // `resultsToEffects`.
                state.uiState.copy(isLoading = false)
            }

            is ReceiptCheckResult.Loading -> {
                // Loading keeps all data and marks the footer's review action as loading. Because
                // `isLoading` is true, this state is never saved as restore data below.
                state.uiState.copy(
                    isLoading = true,
                    footer = state.uiState.currentStep.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = state.uiState.photos.size,
                            hasPendingScan = state.uiState.receiptValidationErrorBanner != null,
                            receiptId = state.uiState.receiptId,
                            bagCount = state.uiState.bagCount,
                            isReviewLoading = true,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }

            is ReceiptCheckResult.UpdateReceiptId -> {
                // A new receipt id clears the banner and the pending-scan flag. The footer uses
                // the new id at once, not the old state's id.
                state.uiState.copy(
                    isLoading = false,
                    receiptId = result.receiptId,
                    receiptValidationErrorBanner = null,
                    footer = state.uiState.currentStep.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = state.uiState.photos.size,
                            hasPendingScan = false,
                            receiptId = result.receiptId,
                            bagCount = state.uiState.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }
            is ReceiptCheckResult.UpdateBagCount -> {
                // A bag count update likewise clears the banner and rebuilds the footer with the
                // new count.
                state.uiState.copy(
                    isLoading = false,
                    bagCount = result.bagCount,
                    receiptValidationErrorBanner = null,
                    footer = state.uiState.currentStep.let {
                        it.toButtonFooter(
                            camera = state.uiState.receiptCamera,
                            photoCount = state.uiState.photos.size,
                            hasPendingScan = false,
                            receiptId = state.uiState.receiptId,
                            bagCount = result.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    }
                )
            }
            is ReceiptCheckResult.ScreenLoad -> {
                // An empty photo list in the result keeps the photos already in state. Example:
                // with 2 photos in state and none in the result, the 2 are kept. A non-empty
                // result list replaces them.
                val currentReceipts =
                    state.uiState.photos.takeIf { result.photos.isEmpty() } ?: result.photos.toList()

                // The camera auto-starts only when requested, the step is PHOTOS, no photos exist
                // and the load is not a state restore. This stops a restored or
                // already-photographed screen from reopening the camera.
                if (result.withAutoCameraStart) {
                    when {
                        result.currentStep == ReceiptCheckStep.PHOTOS
                                && currentReceipts.isEmpty()
                                && !result.isRestoreState -> {
                            // The event is injected from inside the reducer. It passes through
                            // `eventToResults` on `eventScheduler` and reaches `CameraStartMapper`
                            // after this state is returned.
                            processInput(
                                ReceiptCheckEvent.CameraAutoStart(
                                    startCameraEffect(
                                        isMultiBatch = result.data.rpcDelivery?.isMultiBatch
                                            ?: false,
                                        batchRank = result.data.rpcDelivery?.batchRank,
                                        receiptCamera = result.receiptHandlingCamera,
                                        receiptCheckCameraConfig = result.data.cameraConfig,
                                    )
                                )
                            )
                        }
                    }
                }

                // Screen load takes the step, receipt id, bag count and camera from the result.
                // The pending-scan flag still comes from the banner already in state, which this
                // branch leaves unchanged.
                state.uiState.copy(
                    isLoading = false,
                    photos = currentReceipts,
                    navigationIconSpec = result.navigationIconSpec,
                    title = result.currentStep.toTitle(
                        photoCount = currentReceipts.size,
                    ),
                    multiBatchProgress = result.data.rpcDelivery.toMultiBatchProgress(
                        step = result.currentStep
                    ),
                    instructions = result.currentStep.let {
                        it.toInstructions(
                            camera = result.receiptHandlingCamera
                        )
                    },
                    footer = result.currentStep.let {
                        it.toButtonFooter(
                            camera = result.receiptHandlingCamera,
                            photoCount = currentReceipts.size,
                            hasPendingScan = state.uiState.receiptValidationErrorBanner != null,
                            receiptId = result.receiptId,
                            bagCount = result.bagCount,
                            isReviewLoading = false,
                            reviewUiHandler = { processInput(it) }
                        )
                    },
                    currentStep = result.currentStep,
                    receiptId = result.receiptId,
                    bagCount = result.bagCount,
                    receiptCamera = result.receiptHandlingCamera
                )
            }
            is ReceiptCheckResult.RetryPhoto -> {
                // A retry keeps the existing photos only for the fallback regular camera and drops
                // them for every other camera. Example: with an OCR camera and 3 photos, the title
                // and footer are rebuilt with a count of 0.
                val uiState = state.uiState
                val photos = if (uiState.receiptCamera == ReceiptCamera.FALLBACK_REGULAR_CAMERA) {
                    uiState.photos
                } else {
                    emptyList()
                }
                val numberOfPhotos = photos.size
                uiState.copy(
                    isLoading = false,
                    receiptValidationErrorBanner = null,
                    photos = photos,
                    title = uiState.currentStep.toTitle(numberOfPhotos),
                    footer = uiState.currentStep.toButtonFooter(
                        camera = uiState.receiptCamera,
                        photoCount = photos.size,
                        hasPendingScan = false,
                        receiptId = uiState.receiptId,
                        bagCount = uiState.bagCount,
                        isReviewLoading = false,
                        reviewUiHandler = { processInput(it) }
                    )
                )
            }
        }
        // Screen data is replaced only by a screen load. Every other result keeps the previously
        // loaded data.
        val newData = if (result is ReceiptCheckResult.ScreenLoad) result.data else state.data
        var newState = state.copy(uiState = newUiState, data = newData)
        val updatedUiState = newState.uiState
        // Restore data is written only for a settled state (not loading) whose UI state differs by
        // equality from the previous one. An identical result therefore skips the write.
        if (!updatedUiState.isLoading && updatedUiState != state.uiState) {
            val restoreData = ReceiptCheckRestoreData(
                photos = updatedUiState.photos,
                receiptId = updatedUiState.receiptId,
                bagCount = updatedUiState.bagCount,
                currentStep = updatedUiState.currentStep
            )
            // `SavedStateHandle` keeps the photos, receipt id, bag count and step under
            // "restore_data", so they outlive process recreation.
            savedStateHandle["restore_data"] = restoreData
        }
        return newState
    }

    /**
     * Pairs the optional batch with the receipt check meta from the state transitioner.
     */
    data class ReceiptBatchData(
        val batchOpt: ISOptional<ISBatch>,
        val meta: OmegaStateReceiptCheck.MetaReceiptCheck,
    )

    /**
     * Adds the screen-details RPC response to the batch data.
     */
    data class ReceiptBatchDataWithRpc(
        val batchData: ReceiptBatchData,
        val rpcData: GetScreenDetailsResponse
    )

}
