/*
 * Runs the receipt-photo screen as an MVI pipeline: events become results, results update
 * ViewState and rebuild its UIState, and Effect results are passed on as one-off effects. Screen
 * load reads the batch's cached photos and capture directory, and opens the camera at once when
 * there are none. Captures append a path, deletes swap in a filtered copy, and save writes the
 * photos to the cache before finishing with them. Buttons built from state call processInput, so
 * taps re-enter the same event stream.
 */
package com.instacart.shopper.returns.receipt_photos

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Starts from an empty ViewState; batchId.value keys both the cached photo set and the capture
 * directory lookup.
 */
class ReceiptPhotosVM(
    private val context: ContextThemeWrapper,
    private val batchId: BatchId,
    private val cacheHelper: CacheHelper,
    private val transformer: ReceiptPhotosTransformer
) : MviVM<Event, ReceiptPhotosResult, ViewState, ReceiptPhotosEffect>(ViewState()) {

    /**
     * Each event type is its own stream, and the streams are merged into one, so results from
     * different streams interleave in arrival order.
     */
    override fun eventToResults(events: Observable<Event>): Observable<ReceiptPhotosResult> = Observable.mergeArray<ReceiptPhotosResult>(
        events.ofType(Event.ScreenLoad::class.java).flatMap {
            // zip waits for both cache reads; if either fails, the error ends the merged results
            // stream.
            Single.zip(cacheHelper.getReceiptPhotos(batchId.value), cacheHelper.getDirectoryForCategory(batchId.value, "returns_receipt_"), { existingPhotos, directory ->
                existingPhotos to directory
            })
                .flatMapObservable<ReceiptPhotosResult> { (photoSet, directory) ->
                    val existingPhotos = photoSet.toList()
                    // Without any saved photos the camera is opened right away
                    if (existingPhotos.isEmpty()) {
                        // concat keeps ScreenLoaded ahead of the camera effect in the results
                        // stream.
                        Observable.concat(
                            Observable.just(ReceiptPhotosResult.ScreenLoaded(existingPhotos)),
                            Observable.just(navigateToCamera(directory.absolutePath)),
                        )
                    } else {
                        Observable.just(ReceiptPhotosResult.ScreenLoaded(existingPhotos))
                    }
                }
        },
        events.ofType(Event.TakePhotoClicked::class.java).flatMapSingle {
            // Looks up the directory again on each tap, with the same prefix as screen load, so
            // new captures go to the same place.
            cacheHelper.getDirectoryForCategory(batchId.value, "returns_receipt_")
                .map { directory -> navigateToCamera(directory.absolutePath) }
        },
        events.ofType(Event.PhotoCaptured::class.java).map { ReceiptPhotosResult.PhotosUpdated(it.newPhotoFilePath) },
        events.ofType(Event.DeletePhotoClicked::class.java).map { ReceiptPhotosResult.PhotoDeleted(ArrayList(it.photos.filterIndexed { index, _ -> index != it.indexToDelete })) },
        events.ofType(Event.SaveClicked::class.java).switchMap {
            // take(1) reads the latest state once per save, and switchMap drops an unfinished save
            // if Save is tapped again. Photos are stored as a set, so a duplicate path is saved
            // once, while the success effect carries the list unchanged.
            viewState
                .take(1)
                .flatMap { viewState ->
                    cacheHelper.saveReceiptPhotos(batchId.value, viewState.photos.toSet())
                        .andThen(
                            Observable.just(ReceiptPhotosResult.Effect(ReceiptPhotosEffect.FinishWithSuccess(viewState.photos)))
                        )
                }
        },
    )

    /**
     * Only Effect results become effects; concatMap keeps them in result order.
     */
    override fun resultsToEffects(results: Observable<ReceiptPhotosResult>): Observable<ReceiptPhotosEffect> = results.concatMap { result ->
        when (result) {
            is ReceiptPhotosResult.Effect -> Observable.just(result.effect)
            else -> Observable.empty()
        }
    }

    override fun updateStateWithResult(viewState: ViewState, result: ReceiptPhotosResult): ViewState {
        // Example: photos [a, b] plus PhotosUpdated(c) gives [a, b, c]; deleting index 1 from that
        // snapshot yields PhotoDeleted([a, c]), which replaces the list outright.
        val newState = when (result) {
            is ReceiptPhotosResult.ScreenLoaded -> viewState.copy(photos = result.existingPhotos)
            is ReceiptPhotosResult.PhotosUpdated -> viewState.copy(photos = viewState.photos + result.newPhoto)
            is ReceiptPhotosResult.PhotoDeleted -> viewState.copy(photos = result.newPhotos)
            else -> viewState
        }
        // UIState is rebuilt for every result, including ones the else branch leaves unchanged, so
        // button callbacks capture the current photo list.
        return newState.copy(uiState = transformStateToUis(newState, ::processInput))
    }

    /**
     * Camera navigation travels as an Effect result, so it leaves through resultsToEffects and not
     * through the state.
     */
    private fun navigateToCamera(photoPath: String) = ReceiptPhotosResult.Effect(
        ReceiptPhotosEffect.Navigate(
            createCameraRoute(photoPath)
        )
    )

    private fun createCameraRoute(photoPath: String) = CameraRoute(
        title = context.getString(R.string.returns_receipt_photo_capture_title),
        cameraInstructions = context.getString(R.string.returns_receipt_photo_capture_description),
        navIconName = "Close",
        batchId = batchId.value,
        directoryPath = photoPath,
        flashLight = CameraRoute.FlashLight.AUTO
    )

    /**
     * Example: 0 photos shows only a Primary take-photo button; 2 photos show a Secondary
     * take-photo button and Save; 3 photos show only Save.
     */
    private fun transformStateToUis(state: ViewState, processInput: (Event) -> Unit) = UIState(
        photos = state.photos,
        // At most three receipt photos can be taken
        takePhotoButtonSpec = ButtonSpec(
            text = ResourceText(R.string.take_photo),
            onClick = { processInput(Event.TakePhotoClicked()) },
            type = if (state.photos.isEmpty()) ButtonType.Primary else ButtonType.Secondary
        )
            .takeIf { state.photos.size < 3 },
        saveButtonSpec = ButtonSpec(
            text = ResourceText(com.telvaren.coreui.R.string.is_save),
            onClick = { processInput(Event.SaveClicked()) },
            type = ButtonType.Primary
        )
            .takeIf { state.photos.isNotEmpty() },
        onDeletePhotoClick = { index -> processInput(Event.DeletePhotoClicked(state.photos, index)) },
    )
}
