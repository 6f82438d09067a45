/*
 * Drives a receipt camera screen that runs in one of two modes: a recognizer camera that also
 * reads the receipt (OCR) or a plain capture camera (NON_OCR). UI events enter eventToResults, are
 * moved onto eventScheduler and are mapped to results. updateStateWithResult folds each result
 * into ReceiptCameraState, and resultsToEffects turns some results into one-off effects. Camera
 * commands are never called directly. They are queued as entries in the action map of the active
 * camera spec, and the camera reports each finished one through a "mark as executed" event that
 * removes it again. LoadScreenResult has to arrive before anything else, because later results
 * only copy the specs and bottom bar it creates and leave them null otherwise.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.graphics.RectF
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.camera.receipt.ocr.impl.ui.CameraToastSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoCarouselSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem
import com.instacart.shopper.camera.receipt.ocr.impl.ui.ScanCharacteristic
import com.instacart.shopper.camera.receipt.ocr.impl.ui.ScanCharacteristicsSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.TakePhotoBottomBarSpec
import com.instacart.shopper.camera_slot.CameraAction
import com.instacart.shopper.camera_slot.CameraActions
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.camera_slot.TorchState
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder
import com.instacart.shopper.receipt_ocr.EdgeDetectionChangeRequest
import com.instacart.shopper.receipt_ocr.RecognizerCameraAction
import com.instacart.shopper.receipt_ocr.RecognizerCameraActions
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec
import com.instacart.shopper.receipt_ocr.RecognizerTorchState
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType

/**
 * The reducer also sends analytics events and hands new events back through processInput from the
 * callbacks it builds, so building state has side effects.
 */
internal class ReceiptCameraVm(
    val context: ContextThemeWrapper,
    val blinkReceiptApi: BlinkReceiptApiBinder,
    private val currencyUtil: CurrencyUtil,
    val analytics: ReceiptCameraAnalytics,
    private val eventScheduler: Scheduler,
    config: ReceiptCameraRoute.OcrCameraConfig,
) : MviVM<ReceiptCameraEvent, ReceiptCameraResult, ReceiptCameraState, ReceiptCameraEffect>(
    state = ReceiptCameraState()
) {
    /**
     * Holds the current camera config and starts out with the config passed to the constructor; as
     * a BehaviorRelay it replays the latest value to each new subscriber.
     */
    val configRelay = BehaviorRelay.createDefault(config)

    /**
     * Splits the single event stream by type into one branch per event and merges the branches
     * back into one result stream. Events that need more than a direct mapping go to mapper
     * classes, which receive this view model.
     */
    override fun eventToResults(events: Observable<ReceiptCameraEvent>): Observable<ReceiptCameraResult> {
        return events
            .observeOn(eventScheduler)
            .compose {
                // switchMap on the load branch drops the previous load stream whenever a new
                // LoadScreenEvent arrives, so only the latest load feeds results.
                Observable.mergeArray(
                    it.ofType<ReceiptCameraEvent.LoadScreenEvent>()
                        .switchMap {
                            // Every value pushed to configRelay emits a fresh LoadScreenResult
                            // (or a permission request), which rebuilds both camera specs with
                            // empty action maps.
                            LoadScreenMapper(this).apply(it)
                        },
                    it.ofType<ReceiptCameraEvent.PhotoCarouselItemClick>()
                        .map {
                            // Opens a preview of a tapped carousel photo; only the item is passed,
                            // so autoDismissible keeps the result type's default.
                            ReceiptCameraResult.ShowTempPhotoItemResult(
                                item = it.item,
                            )
                        },
                    it.ofType<ReceiptCameraEvent.HideTempPhotoFrameEvent>()
                        .map(HideTempPhotoFrameMapper(this)),
                    it.ofType<ReceiptCameraEvent.FlashToggleEvent>()
                        .map { ReceiptCameraResult.FlashToggle },
                    it.ofType<ReceiptCameraEvent.FlashSupportChangeEvent>()
                        .map { event ->
                            ReceiptCameraResult.FlashSupportChange(
                                isSupported = event.isSupported
                            )
                        },
                    it.ofType<ReceiptCameraEvent.GoBackEvent>()
                        .map(GoBackMapper(this)),
                    it.ofType<ReceiptCameraEvent.ShowErrorEvent>()
                        .map {
                            // The alert's dismiss callback sends RemoveErrorEvent, which maps to
                            // Error(null) below and clears the alert again.
                            ReceiptCameraResult.Error(
                                alertSpec = it.throwable
                                    .toPresentableError()
                                    .toAlertSpec { processInput(ReceiptCameraEvent.RemoveErrorEvent) }
                            )
                        },
                    it.ofType<ReceiptCameraEvent.RemoveToastEvent>()
                        .map {
                            ReceiptCameraResult.RemoveToast(it.key)
                        },
                    it.ofType<ReceiptCameraEvent.RemoveCameraToastEvent>()
                        .map {
                            ReceiptCameraResult.RemoveCameraToast(it.key)
                        },
                    it.ofType<ReceiptCameraEvent.RemoveErrorEvent>()
                        .map {
                            ReceiptCameraResult.Error(null)
                        },
                    it.ofType<ReceiptCameraEvent.CameraPermissionDeclinedEvent>()
                        .map {
                            ReceiptCameraResult.CameraPermissionDeclined
                        },
                    // region ocr camera specific
                    it.ofType<ReceiptCameraEvent.OcrTakePhotoRequestEvent>()
                        .map {
                            // Becomes a TakePhoto entry in the recognizer's action map inside the
                            // reducer; the photo itself comes back later as
                            // OcrTakePhotoResultEvent.
                            ReceiptCameraResult.OcrTakePhotoRequest
                        },
                    it.ofType<ReceiptCameraEvent.OcrTakePhotoResultEvent>()
                        .map {
                            ReceiptCameraResult.OcrTakePhotoResult(
                                picture = it.result,
                            )
                        },
                    it.ofType<ReceiptCameraEvent.OcrFrameResultAvailable>()
                        .map {
                            // Each analysed frame can refresh the date and total tags shown over
                            // the camera.
                            ReceiptCameraResult.OcrFrameResult(
                                frame = it.result
                            )
                        },
                    it.ofType<ReceiptCameraEvent.OcrEdgeCorrectionRequestEvent>()
                        .map {
                            // Edge corrections from the recognizer become distance toasts, but
                            // only when the config allows them.
                            ReceiptCameraResult.OcrEdgeCorrectionResult(
                                correctionRequest = it.correction,
                            )
                        },
                    it.ofType<ReceiptCameraEvent.OcrFinishSessionRequestEvent>()
                        .map {
                            // Queues StartOCR; the outcome of the session comes back later as
                            // OcrFinishSessionResultEvent and goes through
                            // OcrFinishSessionResultMapper.
                            ReceiptCameraResult.OcrFinishSessionRequest
                        },
                    it.ofType<ReceiptCameraEvent.OcrMarkCameraActionAsExecutedEvent>()
                        .map {
                            // Sent by the recognizer's action map callback once it has run a
                            // queued action, so the reducer can drop that action.
                            ReceiptCameraResult.OcrMarkCameraActionAsExecuted(
                                cameraAction = it.cameraAction,
                            )
                        },
                    it.ofType<ReceiptCameraEvent.OcrFinishSessionResultEvent>()
                        .map(OcrFinishSessionResultMapper(this)),
                    // endregion
                    // region non-ocr camera specific
                    it.ofType<ReceiptCameraEvent.NonOcrTakePhotoRequestEvent>()
                        .map {
                            // Queues a CaptureImage action on the plain camera; the image comes
                            // back as NonOcrTakePhotoResultEvent.
                            ReceiptCameraResult.NonOcrTakePhotoRequest
                        },
                    it.ofType<ReceiptCameraEvent.NonOcrTakePhotoResultEvent>()
                        .map {
                            ReceiptCameraResult.NonOcrTakePhotoResult(
                                picture = it.result,
                            )
                        },
                    it.ofType<ReceiptCameraEvent.NonOcrMarkCameraActionAsExecutedEvent>()
                        .map {
                            // The plain camera's counterpart of the OCR "mark as executed" event;
                            // it removes by class name, not by class.
                            ReceiptCameraResult.NonOcrMarkCameraActionAsExecuted(
                                cameraAction = it.cameraAction,
                            )
                        },
                    it.ofType<ReceiptCameraEvent.NonOcrFinishSessionRequestEvent>()
                        .map {
                            // The reducer gathers the photo URIs and sends them back as
                            // NonOcrFinishSessionResultEvent.
                            ReceiptCameraResult.NonOcrFinishSessionRequest
                        },
                    it.ofType<ReceiptCameraEvent.NonOcrFinishSessionResultEvent>()
                        .map(NonOcrFinishSessionResultMapper(this)),
                    // endregion
                )
            }
    }

    /**
     * Delegates to ResultsToEffects, which decides which results produce effects.
     */
    override fun resultsToEffects(results: Observable<ReceiptCameraResult>): Observable<ReceiptCameraEffect> {
        // concatMap keeps effects in result order. Back, finish and a declined permission emit
        // one ReceiptCameraEffect each; the rest emit nothing.
        return results.concatMap { result ->
            ResultsToEffects.apply(result)
        }
    }

    /**
     * One branch per result type. Each branch returns a new state built with copy; where a spec or
     * the bottom bar is still null, copy keeps it null and the update inside it is dropped.
     */
    override fun updateStateWithResult(
        state: ReceiptCameraState,
        result: ReceiptCameraResult,
    ): ReceiptCameraState {
        return when (result) {
            is ReceiptCameraResult.LoadScreenResult -> {
                // Rebuilds the screen from the config carried by the result; the rebuilt state
                // replaces data as well as uiState.
                val data = ReceiptCameraData(result.config)
                // The photo count comes from the existing carousel, so a reload keeps the bottom
                // bar in step with the photos already taken.
                val photoSize = state.uiState.photoBar?.images?.size ?: 0
                // On the first load flashSpec is still null, so the flash starts from the config's
                // torchDefaultValue; on later loads the user's current choice wins.
                val isFlashOn = isFlashOn(state.uiState, data)
                val flashLightState = when {
                    isFlashOn -> FlashLightState.ON
                    else -> FlashLightState.OFF
                }
                // A null config or a null camera type counts as NON_OCR for analytics.
                val cameraType = when (data.cameraConfig?.cameraType) {
                    ReceiptCameraRoute.CameraType.OCR -> AnalyticsCameraType.OCR
                    else -> AnalyticsCameraType.NON_OCR
                }
                // Tracked on every LoadScreenResult, so each config pushed through configRelay
                // logs one more view_appear.
                analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "ocr_camera.view_appear",
                        null,
                        mapOf(
                            "batch_id" to analytics.batchId.value,
                            "delivery_id" to analytics.deliveryId,
                            "flash_light_mode" to flashLightState.analyticsValue,
                            "camera_type" to cameraType.analyticsValue,
                        )
                    )
                )
                // photoBar is carried over unchanged, so photos survive a reload while both camera
                // specs are built again from scratch.
                val uiState = state.uiState.copy(
                    // Loaded: the camera replaces the loading screen
                    isLoading = false,
                    // Text camera instruction
                    topBarMessage = data.cameraConfig?.topBarInstructions?.toTextSpec(),
                    // Text camera steps
                    badge = data.cameraConfig?.badge?.let {
                        // Only the badge id is kept from the config.
                        BadgeState(
                            id = it.id,
                        )
                    },
                    // Create ocr spec if it is ocr camera type
                    ocrCameraSpec = when (data.cameraConfig?.cameraType) {
                        ReceiptCameraRoute.CameraType.OCR -> {
                            // Torch support, errors and recognizer results all come back as events
                            // or handler calls on this view model.
                            RecognizerCameraSpec(
                                initViewPort = RectF(0.1f, 0.1f, 0.9f, 0.9f),
                                torchState = RecognizerTorchState(
                                    onSupportedStateChange = {
                                        processInput(ReceiptCameraEvent.FlashSupportChangeEvent(it))
                                    },
                                    onChange = FlashStateLogger,
                                    shouldTorchBeOn = isFlashOn
                                ),
                                onException = {
                                    processInput(ReceiptCameraEvent.ShowErrorEvent(it))
                                },
                                onRecogniserResult = RecogniserResultHandler(this),
                                cameraAction = RecognizerCameraActions(actions = linkedMapOf()) {
                                    processInput(ReceiptCameraEvent.OcrMarkCameraActionAsExecutedEvent(it))
                                },
                                forceLegacyCameraApi = data.cameraConfig.forceLegacyOcrCameraApi,
                                countryCode = data.cameraConfig.countryCode,
                            )
                        }
                        else -> null
                    },
                    // Create simple spec if it is simple camera type
                    simpleCameraSpec = when (data.cameraConfig?.cameraType) {
                        ReceiptCameraRoute.CameraType.NON_OCR -> {
                            // The plain camera reports photos through CameraResultHandler and
                            // finished actions through NonOcrMarkCameraActionAsExecutedEvent.
                            CameraSlotSpec(
                                torchState = TorchState(
                                    onSupportedStateChange = {
                                        processInput(ReceiptCameraEvent.FlashSupportChangeEvent(it))
                                    },
                                    onChange = FlashStateLogger2,
                                    shouldTorchBeOn = isFlashOn
                                ),
                                onCameraResult = CameraResultHandler(this),
                                onException = {
                                    processInput(ReceiptCameraEvent.ShowErrorEvent(it))
                                },
                                cameraAction = CameraActions(actions = linkedMapOf()) {
                                    processInput(ReceiptCameraEvent.NonOcrMarkCameraActionAsExecutedEvent(it))
                                },
                            )
                        }
                        else -> null
                    },
                    flashSpec = FlashButtonSpec(
                        isVisible = state.uiState.flashSpec?.isVisible ?: false,
                        isFlashOn = isFlashOn,
                        flashOnClick = { processInput(ReceiptCameraEvent.FlashToggleEvent) }
                    ),
                    photoBar = state.uiState.photoBar,
                    takePhotoBottomBar = TakePhotoBottomBarSpec(
                        // Default value
                        isLoading = false,
                        isTakePhotoEnabled = isTakePhotoEnabled(data, photoSize),
                        takePhotoClick = {
                            processInput(
                                when (data.cameraConfig?.cameraType) {
                                    // The button picks its request event from the config's camera
                                    // type, read when it is clicked; a null type sends the NON_OCR
                                    // request.
                                    ReceiptCameraRoute.CameraType.OCR -> ReceiptCameraEvent.OcrTakePhotoRequestEvent
                                    else -> ReceiptCameraEvent.NonOcrTakePhotoRequestEvent
                                }
                            )
                        },
                        isDoneEnabled = isDoneEnabled(photoSize),
                        doneClick = {
                            processInput(
                                when (data.cameraConfig?.cameraType) {
                                    // Done follows the same rule: only an OCR config starts an OCR
                                    // session, and anything else finishes a plain session.
                                    ReceiptCameraRoute.CameraType.OCR -> ReceiptCameraEvent.OcrFinishSessionRequestEvent
                                    else -> ReceiptCameraEvent.NonOcrFinishSessionRequestEvent
                                }
                            )
                        },
                    ),
                )
                // Replacing data here is what later isTakePhotoEnabled and isFlashOn calls read
                // from.
                state.copy(
                    uiState = uiState,
                    data = data
                )
            }
            is ReceiptCameraResult.FlashSupportChange -> {
                // Shows the flash button only when the camera reports torch support; before the
                // first load flashSpec is null and stays null.
                val uiState = state.uiState.copy(
                    flashSpec = state.uiState.flashSpec?.copy(
                        isVisible = result.isSupported,
                    )
                )
                state.copy(
                    uiState = uiState
                )
            }
            is ReceiptCameraResult.ShowTempPhotoItemResult -> {
                // num_photos is the number of photos in the carousel when the preview opens.
                val photoSize = state.uiState.photoBar?.images?.size ?: 0
                analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "ocr_camera.photo.preview_open",
                        null,
                        mapOf(
                            "batch_id" to analytics.batchId.value,
                            "delivery_id" to analytics.deliveryId,
                            "num_photos" to photoSize,
                        )
                    )
                )

                // Replaces any preview already open. A preview opened from the carousel hides
                // itself with HideTempPhotoFrameEvent(false), while one opened after a capture
                // uses true.
                val uiState = state.uiState.copy(
                    tempPhotoFrame = TempPhotoFrame(
                        photoFrame = result.item,
                        autoDismissible = result.autoDismissible,
                        onAutoDismiss = { processInput(ReceiptCameraEvent.HideTempPhotoFrameEvent(false)) }
                    ),
                )
                state.copy(
                    uiState = uiState
                )
            }
            is ReceiptCameraResult.OcrTakePhotoResult -> {
                val uiState = state.uiState
                val data = state.data
                val oldCameraAction = uiState.ocrCameraSpec?.cameraAction
                // Copies the pending actions and adds ConfirmPhoto for the captured frame. A newer
                // ConfirmPhoto replaces an older one still pending under the same class key. The
                // TakePhoto entry is not removed here; that waits for the camera's executed
                // callback.
                val newCameraAction = (if (uiState.ocrCameraSpec == null || oldCameraAction == null)
                    mutableMapOf()
                else oldCameraAction.actions.toMutableMap())
                    .apply {
                        put(
                            RecognizerCameraAction.ConfirmPhoto::class,
                            RecognizerCameraAction.ConfirmPhoto(frameId = result.picture.frameId)
                        )
                    }

                // The key joins frame id and creation time; frame 7 taken at time T gives "7_T",
                // so two captures of one frame at different times stay distinct.
                val item = PhotoItem(
                    key = "${result.picture.frameId}_${result.picture.creationDateTime}",
                    item = PhotoItem.Item.BitmapPhotoItem(result.picture.bitmap)
                )
                // The first captured photo creates the carousel; later ones append to it.
                val photoCarouselBar = uiState.photoBar ?: PhotoCarouselSpec(
                    images = emptyList(),
                    onImageClick = { processInput(ReceiptCameraEvent.PhotoCarouselItemClick(it)) },
                )
                // Appends to the end, so the carousel keeps capture order.
                val photoItems = photoCarouselBar.images + item
                val photoSize = photoItems.size

                // If ocrCameraSpec is null, the newly built action map is thrown away with it.
                val uiStateUpdate = uiState.copy(
                    ocrCameraSpec = uiState.ocrCameraSpec?.copy(
                        cameraAction = uiState.ocrCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        ),
                    ),
                    photoBar = photoCarouselBar.copy(
                        images = photoItems,
                    ),
                    tempPhotoFrame = TempPhotoFrame(
                        photoFrame = item,
                        autoDismissible = true,
                        onAutoDismiss = { processInput(ReceiptCameraEvent.HideTempPhotoFrameEvent(true)) },
                    ),
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = false,
                        isTakePhotoEnabled = isTakePhotoEnabled(data, photoSize),
                        isDoneEnabled = isDoneEnabled(photoSize),
                    ),
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.NonOcrTakePhotoResult -> {
                val uiState = state.uiState
                val data = state.data
                val oldCameraAction = uiState.simpleCameraSpec?.cameraAction
                // The plain camera drops its CaptureImage entry as soon as the photo arrives,
                // keyed by Java class name just like the entry added on request.
                val newCameraAction = (if (uiState.simpleCameraSpec == null || oldCameraAction == null)
                    linkedMapOf()
                else LinkedHashMap(oldCameraAction.actions))
                    .apply {
                        remove(CameraAction.CaptureImage::class.java.name)
                    }

                // The URI string is the key. The carousel stores the URI, while the preview shows
                // the in-memory bitmap under the same key.
                val item = PhotoItem(
                    key = result.picture.uri.toString(),
                    item = PhotoItem.Item.UriPhotoItem(result.picture.uri)
                )
                // Created on the first photo, as on the OCR path.
                val photoCarouselBar = uiState.photoBar ?: PhotoCarouselSpec(
                    images = emptyList(),
                    onImageClick = { processInput(ReceiptCameraEvent.PhotoCarouselItemClick(it)) },
                )
                val photoItems = photoCarouselBar.images + item
                val photoSize = photoItems.size

                // Only URI items are added to the carousel on this path, which the finish request
                // depends on when it turns the carousel into URIs.
                val uiStateUpdate = uiState.copy(
                    simpleCameraSpec = uiState.simpleCameraSpec?.copy(
                        cameraAction = uiState.simpleCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        )
                    ),
                    photoBar = photoCarouselBar.copy(
                        images = photoItems,
                    ),
                    tempPhotoFrame = TempPhotoFrame(
                        photoFrame = PhotoItem(
                            key = item.key,
                            item = PhotoItem.Item.BitmapPhotoItem(result.picture.bitmap)
                        ),
                        autoDismissible = true,
                        onAutoDismiss = { processInput(ReceiptCameraEvent.HideTempPhotoFrameEvent(true)) },
                    ),
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = false,
                        isTakePhotoEnabled = isTakePhotoEnabled(data, photoSize),
                        isDoneEnabled = isDoneEnabled(photoSize),
                    ),
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.OcrTakePhotoRequest -> {
                // Queues a TakePhoto, logs the capture, closes any open preview and sets the
                // bottom bar loading until a photo result or an error clears it.
                val uiState = state.uiState
                val data = state.data
                val photoSize = uiState.photoBar?.images?.size ?: 0

                // Keyed by class, so a second tap before the camera marks TakePhoto as executed
                // leaves one pending entry instead of two.
                val oldCameraAction = uiState.ocrCameraSpec?.cameraAction
                val newCameraAction = (if (uiState.ocrCameraSpec == null || oldCameraAction == null)
                    mutableMapOf()
                else oldCameraAction.actions.toMutableMap())
                    .apply {
                        put(
                            RecognizerCameraAction.TakePhoto::class,
                            RecognizerCameraAction.TakePhoto()
                        )
                    }

                val flashState = when {
                    isFlashOn(uiState, data) -> FlashLightState.ON
                    else -> FlashLightState.OFF
                }
                // photoCount is the count before this capture, so the first capture reports 0.
                analytics.trackPhotoCapture(
                    photoCount = photoSize,
                    flashLightState = flashState,
                )

                // With a null ocrCameraSpec the action is dropped, but the bottom bar still goes
                // into loading.
                val uiStateUpdate = uiState.copy(
                    ocrCameraSpec = uiState.ocrCameraSpec?.copy(
                        cameraAction = uiState.ocrCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        )
                    ),
                    tempPhotoFrame = null,
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = true,
                    ),
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.NonOcrTakePhotoRequest -> {
                // Plain camera version of the take photo request, queuing CaptureImage under its
                // Java class name.
                val uiState = state.uiState
                val data = state.data
                val photoSize = uiState.photoBar?.images?.size ?: 0

                val currentCameraAction = uiState.simpleCameraSpec?.cameraAction
                val newCameraAction = (if (uiState.simpleCameraSpec == null || currentCameraAction == null)
                    linkedMapOf()
                else LinkedHashMap(currentCameraAction.actions))
                    .apply {
                        put(
                            CameraAction.CaptureImage::class.java.name,
                            CameraAction.CaptureImage()
                        )
                    }

                // The flash state logged is the one in effect when the shutter is pressed.
                val flashState = when {
                    isFlashOn(uiState, data) -> FlashLightState.ON
                    else -> FlashLightState.OFF
                }
                analytics.trackPhotoCapture(
                    photoCount = photoSize,
                    flashLightState = flashState,
                )

                // As on the OCR path, a null simpleCameraSpec drops the queued action while the
                // bottom bar still shows loading.
                val uiStateUpdate = uiState.copy(
                    simpleCameraSpec = uiState.simpleCameraSpec?.copy(
                        cameraAction = uiState.simpleCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        )
                    ),
                    tempPhotoFrame = null,
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = true,
                    ),
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.OcrFrameResult -> {
                // Merges the tags from this frame into the tags already shown, keyed by icon, so
                // each icon appears at most once. A tag missing from this frame keeps its value
                // from an earlier frame.
                val uiState = state.uiState
                val data = state.data
                val currentCharacteristics = uiState.scanCharacteristicsSpec
                val oldCharacteristics = currentCharacteristics?.characteristics
                // Both map sources keep insertion order, so a tag keeps its place in the list when
                // later frames overwrite its text.
                val newCharacteristics = (if (currentCharacteristics == null
                    || oldCharacteristics == null
                ) mutableMapOf()
                else oldCharacteristics.associateBy { it.icon }.toMutableMap())
                    .apply {
                        val receiptDate = result.frame.result.mbResult.receiptDateTime
                        // The date tag needs both a parsed date and displayDateTag set to exactly
                        // true; a null config hides it.
                        if (receiptDate != null && data?.cameraConfig?.displayDateTag == true) {
                            put(
                                Icons.Date,
                                ScanCharacteristic(
                                    icon = Icons.Date,
                                    text = receiptDate.toStringFormat("MMMM dd, yyyy").toTextSpec(),
                                    analyticsType = ScanCharacteristicsType.Date(),
                                )
                            )
                        }

                        // The total is passed through Float and then formatted with
                        // currencyUtil.formatCost, with null as its second argument.
                        val receiptTotal = result.frame.result.mbResult.total?.value?.toFloat()
                        if (receiptTotal != null && data?.cameraConfig?.displayTotalTag == true) {
                            put(
                                Icons.Receipt,
                                ScanCharacteristic(
                                    icon = Icons.Receipt,
                                    text = currencyUtil.formatCost(receiptTotal.toDouble(), null).toTextSpec(),
                                    analyticsType = ScanCharacteristicsType.Total(),
                                )
                            )
                        }
                    }.values.toList()

                // The whole characteristics spec is replaced on every frame, even when no tag
                // changed.
                val uiStateUpdate = uiState.copy(
                    scanCharacteristicsSpec = ScanCharacteristicsSpec(newCharacteristics)
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.OcrFinishSessionRequest -> {
                // Queues StartOCR, logs the start of processing with the current tags and puts the
                // bottom bar into loading until a finish result or an error clears it.
                val uiState = state.uiState
                val photoSize = uiState.photoBar?.images?.size ?: 0

                val oldCameraAction = uiState.ocrCameraSpec?.cameraAction
                val newCameraAction = (if (uiState.ocrCameraSpec == null || oldCameraAction == null)
                    mutableMapOf()
                else oldCameraAction.actions.toMutableMap())
                    .apply {
                        put(
                            RecognizerCameraAction.StartOCR::class,
                            RecognizerCameraAction.StartOCR()
                        )
                    }

                // Sends the analytics types of the tags on screen, or an empty list when none have
                // been found yet.
                analytics.trackStartProcessing(
                    photoCount = photoSize,
                    characteristicsList = uiState.scanCharacteristicsSpec?.characteristics?.map {
                        it.analyticsType
                    }.orEmpty(),
                    ocrCpuPowerIndex = blinkReceiptApi.ocrCpuPowerIndex(),
                )

                val uiStateUpdate = uiState.copy(
                    ocrCameraSpec = uiState.ocrCameraSpec?.copy(
                        cameraAction = uiState.ocrCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        )
                    ),
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = true,
                    ),
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.NonOcrFinishSessionRequest -> {
                // Without a recognizer there are no tags, so the analytics list is empty.
                val uiState = state.uiState
                val photoSize = uiState.photoBar?.images?.size ?: 0

                analytics.trackStartProcessing(
                    photoCount = photoSize,
                    characteristicsList = emptyList(),
                    ocrCpuPowerIndex = blinkReceiptApi.ocrCpuPowerIndex()
                )

                // error() throws IllegalStateException for any bitmap item, so the carousel must
                // hold only URI items here. A missing carousel gives an empty list.
                val photosAsUri = uiState.photoBar?.images?.map { photoItem ->
                    when (photoItem.item) {
                        is PhotoItem.Item.BitmapPhotoItem -> error("Bitmap is not supported for non-ocr camera")
                        is PhotoItem.Item.UriPhotoItem -> photoItem.item.uri
                    }
                }
                // Sends the finish result event from inside the reducer; the result comes back
                // through NonOcrFinishSessionResultMapper and clears the loading set below.
                processInput(ReceiptCameraEvent.NonOcrFinishSessionResultEvent(photosAsUri.orEmpty()))

                val uiStateUpdate = uiState.copy(
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = true,
                    )
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.FlashToggle -> {
                // Flips the current flash state, read through isFlashOn so the config default
                // applies when no flash button exists yet.
                val uiState = state.uiState
                val isNewFlashOn = !isFlashOn(uiState, state.data)
                val flashLightState = when {
                    isNewFlashOn -> FlashLightState.ON
                    else -> FlashLightState.OFF
                }

                // Logs the state the flash is switching to, not the one it is leaving.
                analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "ocr_camera.flash_light_mode.changed",
                        null,
                        mapOf(
                            "batch_id" to analytics.batchId.value,
                            "delivery_id" to analytics.deliveryId,
                            "flash_light_mode" to flashLightState.analyticsValue,
                        )
                    )
                )

                // The recognizer torch is rebuilt through its constructor with the same two
                // callbacks and the new value, while the plain torch uses copy. Both end up with
                // the same shouldTorchBeOn.
                val uiStateUpdate = uiState.copy(
                    ocrCameraSpec = uiState.ocrCameraSpec?.copy(
                        torchState = RecognizerTorchState(
                            uiState.ocrCameraSpec.torchState.onSupportedStateChange,
                            uiState.ocrCameraSpec.torchState.onChange,
                            isNewFlashOn
                        )
                    ),
                    simpleCameraSpec = uiState.simpleCameraSpec?.copy(
                        torchState = uiState.simpleCameraSpec.torchState.copy(
                            shouldTorchBeOn = isNewFlashOn
                        )
                    ),
                    flashSpec = uiState.flashSpec?.copy(
                        isFlashOn = isNewFlashOn,
                    ),
                )

                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.OcrEdgeCorrectionResult -> {
                // Shows one distance toast at a time. Each correction replaces the previous toast,
                // and with displayDistanceDetectionToast not true the toast is cleared instead.
                val uiState = state.uiState
                val data = state.data
                val uiStateUpdate = uiState.copy(
                    cameraToastSpec = when {
                        // The when over the three edge-correction values is exhaustive, so each
                        // correction has exactly one message.
                        data?.cameraConfig?.displayDistanceDetectionToast == true -> when (result.correctionRequest) {
                            // onDismiss passes the toast's key back, which RemoveCameraToast
                            // compares with the toast currently shown.
                            EdgeDetectionChangeRequest.MOVE_CLOSER -> CameraToastSpec(
                                message = ResourceText(R.string.camera_ocr_move_closer),
                                onDismiss = { processInput(ReceiptCameraEvent.RemoveCameraToastEvent(it)) },
                            )
                            EdgeDetectionChangeRequest.MOVE_FURTHER_AWAY -> CameraToastSpec(
                                message = ResourceText(R.string.camera_ocr_move_further_away),
                                onDismiss = { processInput(ReceiptCameraEvent.RemoveCameraToastEvent(it)) },
                            )
                            EdgeDetectionChangeRequest.MAKE_SURE_RECEIPT_IS_IN_FRAME -> CameraToastSpec(
                                message = ResourceText(R.string.camera_ocr_adjust_content),
                                onDismiss = { processInput(ReceiptCameraEvent.RemoveCameraToastEvent(it)) },
                            )
                        }
                        else -> null
                    }
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.OcrMarkCameraActionAsExecuted -> {
                // Drops the executed action from the recognizer's queue. The key is the action's
                // runtime KClass, which matches the ::class keys used when the actions were
                // queued.
                val uiState = state.uiState
                val currentCameraAction = uiState.ocrCameraSpec?.cameraAction
                val newCameraAction = (if (uiState.ocrCameraSpec == null || currentCameraAction == null)
                    mutableMapOf()
                else currentCameraAction.actions.toMutableMap())
                    .apply {
                        // Removing a key that is not present leaves the map unchanged, so a
                        // repeated callback has no effect.
                        remove(result.cameraAction::class)
                    }
                val uiStateUpdate = uiState.copy(
                    ocrCameraSpec = uiState.ocrCameraSpec?.copy(
                        cameraAction = uiState.ocrCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        )
                    )
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.NonOcrMarkCameraActionAsExecuted -> {
                // Plain camera counterpart of the removal above, using the Java class name key
                // under which CaptureImage was queued.
                val uiState = state.uiState
                val currentCameraAction = uiState.simpleCameraSpec?.cameraAction
                val newCameraAction = (if (uiState.simpleCameraSpec == null || currentCameraAction == null)
                    linkedMapOf()
                else LinkedHashMap(currentCameraAction.actions))
                    .apply {
                        remove(result.cameraAction::class.java.name)
                    }
                val uiStateUpdate = uiState.copy(
                    simpleCameraSpec = uiState.simpleCameraSpec?.copy(
                        cameraAction = uiState.simpleCameraSpec.cameraAction.copy(
                            actions = newCameraAction
                        )
                    )
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.OcrFinishSessionResult,
            is ReceiptCameraResult.NonOcrFinishSessionResult -> {
                val uiState = state.uiState
                val data = state.data
                val photoSize = uiState.photoBar?.images?.size ?: 0
                state.copy(
                    uiState = uiState.copy(
                        takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                            isTakePhotoEnabled = isTakePhotoEnabled(data, photoSize),
                            isDoneEnabled = isDoneEnabled(photoSize),
                            isLoading = false,
                        )
                    )
                )
            }
            is ReceiptCameraResult.GoBackResult -> {
                // Leaves state unchanged; going back is handled entirely as an effect.
                state.copy(
                    uiState = state.uiState.copy()
                )
            }
            is ReceiptCameraResult.RemoveToast -> {
                // Clears the current toast whatever key was passed.
                val uiState = state.uiState
                // The one toast shown here has a fixed key, so its timeout clears it.
                val uiStateUpdate = uiState.copy(
                    toastEffectSpec = null
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.RemoveCameraToast -> {
                val uiState = state.uiState
                // Clears the camera toast only when the key matches, so a late dismiss from a
                // toast that was already replaced leaves the newer toast on screen.
                val uiStateUpdate = if (uiState.cameraToastSpec?.key == result.key) {
                    uiState.copy(
                        cameraToastSpec = null
                    )
                } else {
                    uiState
                }
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.HideTempPhotoFrameResult -> {
                val uiState = state.uiState
                val uiStateUpdate = uiState.copy(
                    tempPhotoFrame = null
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.CameraPermissionDeclined -> {
                val uiState = state.uiState
                // The toast's dismiss sends this key back to RemoveToastEvent.
                val toastKey = "camera_permission_denied"
                // Shows the camera permission text from the permissions module as a toast that
                // removes itself through RemoveToastEvent.
                val uiStateUpdate = uiState.copy(
                    toastEffectSpec = ToastEffectSpec(
                        text = ResourceText(com.instacart.shopper.permissions.R.string.permission_dialog_content_camera),
                        onDismiss = { processInput(ReceiptCameraEvent.RemoveToastEvent(toastKey)) },
                    )
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.Error -> {
                // Whatever failed, the bottom bar leaves loading and its buttons are recomputed,
                // so a failed capture or finish can be retried.
                val uiState = state.uiState
                val data = state.data
                val photoSize = uiState.photoBar?.images?.size ?: 0
                val uiStateUpdate = uiState.copy(
                    takePhotoBottomBar = uiState.takePhotoBottomBar?.copy(
                        isLoading = false,
                        isTakePhotoEnabled = isTakePhotoEnabled(data, photoSize),
                        isDoneEnabled = isDoneEnabled(photoSize),
                    ),
                    alertSpec = result.alertSpec
                )
                state.copy(
                    uiState = uiStateUpdate
                )
            }
            is ReceiptCameraResult.RequestCameraPermissions -> {
                // Leaves state unchanged; the permission request itself is handled outside the
                // reducer.
                state.copy(
                    uiState = state.uiState.copy()
                )
            }
        }
    }

    /**
     * Reads the flash button first, then the config default, then false.
     */
    private fun isFlashOn(uiState: ReceiptCameraUiState, data: ReceiptCameraData?): Boolean {
        // If flash mode is supported, we should use it, but for initial case we need to use data.
        return uiState.flashSpec?.isFlashOn ?: data?.cameraConfig?.torchDefaultValue ?: false
    }

    /**
     * Done is enabled once the carousel holds at least one photo.
     */
    private fun isDoneEnabled(photoSize: Int) = photoSize != 0

    /**
     * Cap defaults to 20 when config gives none. photoSize is the number of photos taken, so with
     * a cap of 20, 19 photos keep the button enabled and 20 disable it.
     */
    private fun isTakePhotoEnabled(
        data: ReceiptCameraData?,
        photoSize: Int,
    ) = photoSize < (data?.cameraConfig?.maxNumberPhoto ?: 20)

    /**
     * Turns a stream failure into the same dismissible alert as ShowErrorEvent, so it also resets
     * the bottom bar through the Error branch.
     */
    override fun errorResult(throwable: Throwable): ReceiptCameraResult {
        return ReceiptCameraResult.Error(
            throwable
                .toPresentableError()
                .toAlertSpec { processInput(ReceiptCameraEvent.RemoveErrorEvent) }
        )
    }
}
