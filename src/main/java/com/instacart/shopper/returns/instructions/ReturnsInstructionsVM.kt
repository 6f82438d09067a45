/*
 * Drives the in-store returns instructions screen as an MVI view model. eventToResults turns UI
 * events into results, updateStateWithResult folds those results into ViewState, and
 * resultsToEffects forwards the results that carry a navigation effect. A ScreenLoad event pairs
 * the server screen details with data cached for the batch, picks one of three flows, and builds
 * rows and the bottom slider through the transformer. Signature and photo results update
 * CollectedData and rebuild those rows. Complete reads the latest state once to choose and start
 * an upload before moving to the next omega state, and the roulette decides whether server-sent
 * instruction steps or the design-based flow drive that choice.
 */
package com.instacart.shopper.returns.instructions

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.structured.StructuredEventReturnsHelpGetHelpClicked
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreAssociateInfoUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreBatchCompletedSliderSwiped
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreReceiptPhotosUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredReturnBatchIssueOption
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.images.ImagesRoute
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.ReceiptPhotosRoute
import com.instacart.shopper.returns.ReturnsGetHelpRoute
import com.instacart.shopper.returns.ReturnsOrderItemRoute
import com.instacart.shopper.returns.ReturnsRepo
import com.instacart.shopper.returns.ReturnsSignatureRoute
import com.instacart.shopper.returns.analytics.ReturnsAnalytics.ReturnsGetHelpOption.ALL_ITEMS_NOT_ACCEPTED
import com.instacart.shopper.returns.analytics.ReturnsAnalytics.ReturnsGetHelpOption.SOME_ITEMS_NOT_ACCEPTED
import com.instacart.shopper.returns.analytics.ReturnsAnalytics.ReturnsGetHelpOption.STORE_CLOSED
import com.instacart.shopper.returns.analytics.ReturnsAnalytics.ReturnsGetHelpOption.STORE_OUTAGE
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.impl.R
import com.instacart.shopper.returns.instructions.ViewState.Flow.ASSOCIATE_SIGNATURE
import com.instacart.shopper.returns.instructions.ViewState.Flow.BARCODE_SCAN
import com.instacart.shopper.returns.instructions.ViewState.Flow.RECEIPT_CAPTURE
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep.StepType.STEP_TYPE_ASSOCIATE_SIGNATURE
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep.StepType.STEP_TYPE_CAPTURE_ITEM_PHOTOS
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep.StepType.STEP_TYPE_CAPTURE_RECEIPTS
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps no mutable fields of its own: everything it remembers lives in ViewState, which starts as
 * the default ViewState() until ScreenLoad fills it. The batch id is the key for every cache
 * lookup, upload, route and analytics event here.
 */
class ReturnsInstructionsVM(
    private val context: ContextThemeWrapper,
    private val batchId: BatchId,
    private val omega: OmegaStateTransitioner,
    private val transformer: ReturnsInstructionsTransformer,
    private val returnsRepo: ReturnsRepo,
    private val cacheHelper: CacheHelper,
    private val returnsAnalytics: ReturnsAnalyticsImpl,
    private val roulette: ReturnsInstructionsRouletteImpl,
) : MviVM<Event, Result, ViewState, ReturnInstructionEffect>(ViewState()) {

    /**
     * Returns one merged stream of results. MoveBack and Complete emit a result only on failure,
     * while the other events map straight to a state result or a navigation effect.
     */
    override fun eventToResults(events: Observable<Event>): Observable<out Result> {
        // Each branch filters one event type and maps it independently, and the branches run side
        // by side, so results from different events can interleave in any order.
        return Observable.mergeArray(
            events.ofType(Event.MoveBack::class.java).switchMap {
                // switchMap drops an in-flight back move when another MoveBack arrives.
                omega.move(OmegaState.MoveType.PREV)
                    .andThen(Observable.empty<Result>())
                    .onErrorReturn { Result.Error(it) }
            },
            events.ofType(Event.HelpClicked::class.java).map {
                // updateStateWithResult stores the sheet in uiState.sheetDelegate, and the
                // transformer gets processInput so choices made in the sheet can come back as
                // events.
                Result.Sheet(
                    transformer.buildHelpSheet(::processInput)
                )
            },
            events.ofType(Event.Complete::class.java).doOnNext {
                // Tracked on every swipe, before the state is read, so the event fires even if
                // data is missing or the upload later fails.
                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreBatchCompletedSliderSwiped(batchId = batchId.value))
            }.switchMap { viewState.take(1).flatMap(
                {
                    // Reads the current state once through take(1). Complete is expected only
                    // after ScreenLoad has stored collectedData; otherwise this throws instead of
                    // uploading.
                    val data = it.collectedData ?: error("No collected data exists")
                    // Upload whatever the current step collected, then advance to the next omega state
                    val uploadCompleteObservable = if (roulette.serverProvidesInstructions() && it.instructionSteps.isNotEmpty()) {
                        val stepTypes = it.instructionSteps.map { it.type }.toSet()
                        // The checks are ordered, so only one upload runs per completion: receipts
                        // win over signature, and signature wins over item photos. For steps
                        // {CAPTURE_ITEM_PHOTOS, CAPTURE_RECEIPTS}, only the receipts are uploaded.
                        when {
                            stepTypes.contains(STEP_TYPE_CAPTURE_RECEIPTS) -> {
                                // Receipt paths are null when the cache held no extra photos and
                                // none were captured since, so a skipped capture fails here before
                                // any tracking.
                                val receiptImageFilePaths = data.receiptImageFilePaths ?: error("Missing receipt photos")
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreReceiptPhotosUploadAttempted(batchId = batchId.value))
                                returnsRepo.uploadReturnReceipts(batchId.value, receiptImageFilePaths)
                            }

                            stepTypes.contains(STEP_TYPE_ASSOCIATE_SIGNATURE) -> {
                                // All three values must be present before anything is tracked or
                                // uploaded, and the first missing one throws with its own message.
                                val associateName = data.associateName ?: error("Missing associate name")
                                val associateSignatureFilePath = data.signatureFilePath ?: error("Missing associate signature")
                                val returnItemPhotoFilePath = data.returnedItemImageFilePath ?: error("Missing returned item photo")
                                // Both events are tracked because this single upload carries the
                                // returned item photo together with the associate's name and
                                // signature.
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted(batchId = batchId.value))
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreAssociateInfoUploadAttempted(batchId = batchId.value))
                                returnsRepo.uploadSignature(
                                    batchId = batchId.value,
                                    associateName = associateName,
                                    associateSignatureFilePath = data.signatureFilePath,
                                    returnItemPhotoFilePath = data.returnedItemImageFilePath
                                )
                            }

                            stepTypes.contains(STEP_TYPE_CAPTURE_ITEM_PHOTOS) -> {
                                val returnItemPhotoFilePath = data.returnedItemImageFilePath ?: error("Missing returned item photo")
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted(batchId = batchId.value))
                                // Only the single stored item photo path is sent, wrapped in a
                                // one-element list.
                                returnsRepo.uploadReturnedItemPhotos(batchId.value, listOf(returnItemPhotoFilePath))
                            }

                            else -> {
                                // No step needs an upload, so the move proceeds with an already
                                // finished completable.
                                Completable.complete()
                            }
                        }
                    } else {
                        // Mirrors the server-step branch case by case, but keyed on the single
                        // flow picked from the design at load time, so no priority order is
                        // needed.
                        when (it.flow) {
                            RECEIPT_CAPTURE -> {
                                val receiptImageFilePaths = data.receiptImageFilePaths ?: error("Missing receipt photos")
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreReceiptPhotosUploadAttempted(batchId = batchId.value))
                                returnsRepo.uploadReturnReceipts(batchId.value, receiptImageFilePaths)
                            }

                            ASSOCIATE_SIGNATURE -> {
                                val associateName = data.associateName ?: error("Missing associate name")
                                val associateSignatureFilePath = data.signatureFilePath ?: error("Missing associate signature")
                                val returnItemPhotoFilePath = data.returnedItemImageFilePath ?: error("Missing returned item photo")
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted(batchId = batchId.value))
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreAssociateInfoUploadAttempted(batchId = batchId.value))
                                returnsRepo.uploadSignature(
                                    batchId = batchId.value,
                                    associateName = associateName,
                                    associateSignatureFilePath = data.signatureFilePath,
                                    returnItemPhotoFilePath = data.returnedItemImageFilePath
                                )
                            }

                            BARCODE_SCAN -> {
                                val returnItemPhotoFilePath = data.returnedItemImageFilePath ?: error("Missing returned item photo")
                                returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted(batchId = batchId.value))
                                returnsRepo.uploadReturnedItemPhotos(batchId.value, listOf(returnItemPhotoFilePath))
                            }
                        }
                    }
                    // Success emits no result. A failure from the upload or from the move becomes
                    // Result.Error, which shows the error content.
                    omega.move(OmegaState.MoveType.NEXT, completable = uploadCompleteObservable)
                        .andThen(Observable.empty<Result>())
                        .onErrorReturn { Result.Error(it) }
                }, false
            ) },
            events.ofType(Event.ScreenLoad::class.java).switchMap {
                // The four cache reads run together through Single.zip, and the first two are
                // moved onto the cache helper's scheduler. combineLatest keeps that one snapshot,
                // so any later emission of screen details pairs with the same CollectedData until
                // the next ScreenLoad rereads the cache. An empty list of extra photos becomes
                // null receipt paths, matching the null checks in Complete.
                Observable.combineLatest(
                    omega.stateRpcData(GetScreenDetailsResponse::class, false),
                    Single.zip(
                        cacheHelper.getExtraReturnPhotosFilePaths(batchId.value)
                            .subscribeOn(cacheHelper.scheduler),
                        cacheHelper.getReturnsAssociateName(batchId.value).subscribeOn(cacheHelper.scheduler),
                        cacheHelper.getReturnsSignatureFilePath(batchId.value),
                        cacheHelper.getReturnsItemPhotoPath(batchId.value),
                        { extraReturnPhotosFilePaths, associateName, associateSignatureFilePath, returnItemPhotoFilePath ->
                            CollectedData(
                                associateName = associateName.value,
                                signatureFilePath = associateSignatureFilePath.value,
                                returnedItemImageFilePath = returnItemPhotoFilePath.value,
                                receiptImageFilePaths = extraReturnPhotosFilePaths.toList().takeIf { it.isNotEmpty() }
                            )
                        }
                    ).toObservable(),
                    { returnsDetailsResponse, collectedData ->
                        returnsDetailsResponse to collectedData
                    }
                ).map { (returnsDetailsResponse, collectedData) ->
                    val flow = returnsDetailsResponse.design?.let {
                        // Picks the first design present, in the order receipt, signature,
                        // barcode. A response with none of them, or with no design at all, throws.
                        when {
                            it.receipt_capture != null -> RECEIPT_CAPTURE
                            it.associate_signature != null -> ASSOCIATE_SIGNATURE
                            it.barcode_scan != null -> BARCODE_SCAN
                            else -> null
                        }
                    } ?: error("Expect one of (ReceiptCapture, AssociateSignature, BarcodeScanning) Design, but all are null.")
                    // When item info is missing, the count falls back to an empty string and the
                    // image list to an empty list. Barcode data stays null unless the barcode
                    // design is present.
                    Result.ScreenLoad(
                        flow = flow,
                        itemCount = returnsDetailsResponse.return_item_info?.formatted_item_quantity ?: "",
                        itemImages = returnsDetailsResponse.return_item_info?.item_thumbnail_views?.map { view ->
                            InstructionRow.ItemAndReceipt.ImageThumbnail(
                                url = view.image_url,
                                count = view.quantity.toInt()
                            )
                        } ?: listOf(),
                        receiptImages = returnsDetailsResponse.design?.receipt_capture?.original_receipt_urls ?: listOf(),
                        barcodeData = returnsDetailsResponse.design?.barcode_scan?.let {
                            BarcodeData(
                                value = it.barcode_value,
                                encoding = it.barcode_encoding
                            )
                        },
                        collectedData = collectedData,
                        instructionSteps = returnsDetailsResponse.instruction_steps
                    )
                }
            },
            events.ofType(Event.ReceiptsImagesClicked::class.java).map {
                // Opens the images screen on the receipt URLs carried by the event, copied into a
                // new ArrayList for the route.
                Result.Effect(
                    ReturnInstructionEffect.Navigate(
                        ImagesRoute(
                            batchId = batchId.value,
                            batchSupportType = BatchSupportType.RETURN_BATCH_DETAILS,
                            title = context.getString(R.string.ri_view_receipt),
                            imagesList = ArrayList(it.receiptImages)
                        )
                    )
                )
            },
            events.ofType(Event.ItemImagesClicked::class.java).map { Result.Effect(ReturnInstructionEffect.Navigate(ReturnsOrderItemRoute(batchId.value))) },
            events.ofType(Event.RemoveAlert::class.java).map { Result.RemoveAlert() },
            events.ofType(Event.SignatureReceived::class.java).map { Result.SignatureReceived(name = it.name, signatureFilePath = it.signatureFilePath) },
            events.ofType(Event.SignatureButtonClicked::class.java).map { Result.Effect(ReturnInstructionEffect.Navigate(ReturnsSignatureRoute(batchId.value))) },
            events.ofType(Event.TakeItemPhotoButtonClicked::class.java).flatMapSingle {
                // flatMapSingle lets each click resolve its own directory under this category
                // prefix without cancelling earlier clicks; the directory's absolute path is
                // handed to the camera route.
                cacheHelper.getDirectoryForCategory(batchId.value, "returns_item_photo_").map { file ->
                    Result.Effect(
                        ReturnInstructionEffect.Navigate(
                            CameraRoute(
                                title = context.getString(R.string.returns_item_photo_capture_title),
                                navIconName = "Close",
                                cameraInstructions = context.getString(R.string.returns_instructions_item_photo_description),
                                batchId = batchId.value,
                                directoryPath = file.absolutePath,
                                flashLight = CameraRoute.FlashLight.AUTO
                            )
                        )
                    )
                }
            },
            events.ofType(Event.TakeReceiptPhotoButtonClicked::class.java).map {
                // Receipt photos use their own route rather than the camera route built for item
                // photos.
                Result.Effect(ReturnInstructionEffect.Navigate(ReceiptPhotosRoute(batchId.value)))
            },
            events.ofType(Event.PhotoCaptured::class.java).map { Result.PhotoCaptured(it.photoFilePaths) },
            events.ofType(Event.OpenReturnsGetHelp::class.java).doOnNext {
                // Maps the help option one to one onto its analytics counterpart before
                // navigating. The when is used as an expression over all four options, so a new
                // option will not compile until it is mapped here.
                returnsAnalytics.analyticsApi.trackEvent(
                    StructuredEventReturnsHelpGetHelpClicked(
                        batchId = batchId.value,
                        returnBatchIssueOption = when (it.analyticsGetHelpOption) {
                            STORE_CLOSED -> StructuredReturnBatchIssueOption.STORE_CLOSED
                            STORE_OUTAGE -> StructuredReturnBatchIssueOption.STORE_OUTAGE
                            SOME_ITEMS_NOT_ACCEPTED -> StructuredReturnBatchIssueOption.SOME_ITEMS_NOT_ACCEPTED
                            ALL_ITEMS_NOT_ACCEPTED -> StructuredReturnBatchIssueOption.ALL_ITEMS_NOT_ACCEPTED
                        }
                    )
                )
            }.map {
                // The route case from the same event picks which help screen opens.
                Result.Effect(ReturnInstructionEffect.Navigate(ReturnsGetHelpRoute(batchId.value, it.routeCase)))
            }
        )
    }

    /**
     * Wraps a throwable in the same Error result the branches emit on failure, so both kinds of
     * failure surface through errorContentSpec.
     */
    override fun errorResult(throwable: Throwable): Result = Result.Error(throwable)

    /**
     * Only Effect results become effects; every other result only changes state.
     */
    override fun resultsToEffects(results: Observable<Result>): Observable<out ReturnInstructionEffect> {
        return Observable.mergeArray(
            results.ofType(Result.Effect::class.java).map { it.effect }
        )
    }

    /**
     * Each result yields a new ViewState by copy. Results that change the collected data also
     * rebuild the rows and slider so the UI matches it.
     */
    override fun updateStateWithResult(currentState: ViewState, result: Result): ViewState {
        return when (val instructionsResult = result as Result) {
            is Result.Error -> currentState.copy(
                uiState = currentState.uiState.copy(
                    errorContentSpec = instructionsResult.throwable.toErrorSpec { processInput(Event.RemoveAlert()) }
                )
            )

            is Result.Sheet -> currentState.copy(uiState = currentState.uiState.copy(sheetDelegate = instructionsResult.sheetDelegate))
            is Result.RemoveAlert -> currentState.copy(uiState = currentState.uiState.copy(errorContentSpec = null))
            is Result.Effect -> currentState

            is Result.ScreenLoad -> currentState.copy(
                flow = instructionsResult.flow,
                itemCount = instructionsResult.itemCount,
                receiptImages = instructionsResult.receiptImages,
                itemImages = instructionsResult.itemImages,
                collectedData = instructionsResult.collectedData,
                barcodeData = instructionsResult.barcodeData,
                instructionSteps = instructionsResult.instructionSteps
            ).run {
                // The rows and slider are rebuilt from the state just copied (this), so they
                // reflect the new screen data and not the previous state; the load is over.
                copy(
                    uiState = uiState.copy(
                        isLoading = false,
                        instructionsRows = transformer.getInstructionRows(::processInput, this),
                        bottomSlider = transformer.getBottomSlider(::processInput, this)
                    )
                )
            }

            is Result.SignatureReceived -> {
                // Starts from an empty CollectedData when nothing was loaded yet. It keeps photo
                // paths already collected and replaces only the name and signature path.
                currentState.copy(
                    collectedData = (currentState.collectedData ?: CollectedData()).copy(
                        associateName = instructionsResult.name,
                        signatureFilePath = instructionsResult.signatureFilePath
                    )
                ).run {
                    // Rows and slider are rebuilt from the updated copy so they reflect the new
                    // signature, while isLoading and the error and sheet fields keep their values.
                    copy(
                        uiState = uiState.copy(
                            instructionsRows = transformer.getInstructionRows(::processInput, this),
                            bottomSlider = transformer.getBottomSlider(::processInput, this)
                        )
                    )
                }
            }

            is Result.PhotoCaptured -> {
                // With server-provided steps, photos belong to the receipt capture if such a step exists
                val flow = if (roulette.serverProvidesInstructions() && currentState.instructionSteps.isNotEmpty() == true) {
                    // Any receipt-capture step sends photos to the receipts. Every other set of
                    // steps treats them as the returned item photo, even when the steps ask only
                    // for a signature.
                    currentState.instructionSteps.let { steps ->
                        when {
                            steps.any { it.type == STEP_TYPE_CAPTURE_RECEIPTS } -> RECEIPT_CAPTURE
                            else -> BARCODE_SCAN
                        }
                    }
                } else {
                    // Without server steps, the flow stored at ScreenLoad decides where the photos
                    // go.
                    currentState.flow
                }
                // Receipt capture replaces the whole receipt list, while the other flows keep only
                // the first path: for paths [a, b], the item photo becomes a. An empty list throws
                // in first().
                val collectedData = when (flow) {
                    RECEIPT_CAPTURE -> (currentState.collectedData ?: CollectedData()).copy(receiptImageFilePaths = instructionsResult.photoFilePaths)
                    BARCODE_SCAN, ASSOCIATE_SIGNATURE -> (currentState.collectedData ?: CollectedData()).copy(returnedItemImageFilePath = instructionsResult.photoFilePaths.first())
                }
                // As with signatures, the rows and slider are rebuilt from the new data, while the
                // loading, error and sheet fields stay untouched.
                currentState.copy(collectedData = collectedData).run {
                    copy(
                        uiState = uiState.copy(
                            instructionsRows = transformer.getInstructionRows(::processInput, this),
                            bottomSlider = transformer.getBottomSlider(::processInput, this)
                        )
                    )
                }
            }
        }
    }

}
