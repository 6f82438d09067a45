/*
 * A view model for a photo-taking task step that turns screen events into results, turns results
 * into one-shot effects, and folds results into screen state. Each event type is split out with
 * ofType and handled by its own stream, and mergeArray joins them into one result stream. Text and
 * camera settings come from the omega transitioner's MetaTakePhotos metadata, while the photo
 * list, saving, removal and retries go through the use case's cache and processor. Submit either
 * shows a confirmation sheet or moves omega to the next state, and the sheet's buttons send events
 * back through processInput.
 */
package com.instacart.shopper.task.platform.takePhotos

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.images.ImagesRoute
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTakePhotos
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.task.platform.TaskPlatformRoute
import com.instacart.shopper.task.platform.impl.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * batchId is used only to build the ImagesRoute for viewing a photo and the badge route for
 * ShowBadge.
 */
class TakePhotosVM(
    @Named("batch_id") private val batchId: Long,
    private val omega: OmegaStateTransitioner,
    private val taskPhotosUseCase: TakePhotosUseCaseImpl,
    private val res: Resources,
) : MviVM<TakePhotosEvent, TakePhotosResult, TakePhotosState, TakePhotosEffect>(TakePhotosState()) {

    /**
     * Wraps any stream error as an Error result, which the reducer stores in state.throwable;
     * DismissError later sends Error(null) to clear it.
     */
    override fun errorResult(throwable: Throwable): TakePhotosResult {
        return TakePhotosResult.Error(throwable)
    }

    /**
     * Most branches use switchMap, so a new event of the same type disposes the previous inner
     * stream for that type. OmegaMoveNext uses flatMap, so its moves are never cancelled, and
     * DismissError and ShowBadge are plain maps with no inner stream.
     */
    override fun eventToResults(event: Observable<TakePhotosEvent>): Observable<out TakePhotosResult> {
        return Observable.mergeArray(
            event.ofType(TakePhotosEvent.ScreenLoad::class.java).switchMap {
                // Builds a LoadResult from the step metadata. promptConfig stays null when the
                // metadata has no confirmation configuration, and that null later makes Submit
                // skip the sheet. A missing subtitle falls back to the displays_photos_to_take
                // string resource.
                omega
                    .meta<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos>()
                    .map { state ->
                        TakePhotosResult.LoadResult(
                            title = state.title,
                            instruction = state.generalInstructions,
                            promptConfig = state.promptToConfirmationConfiguration?.let { config ->
                                PromptConfig(
                                    title = TitleData(
                                        singularText = config.title.singularText,
                                        pluralText = config.title.pluralText,
                                    ),
                                    subtitle = config.subtitle
                                        ?: res.getString(R.string.displays_photos_to_take),
                                    primaryButtonText = config.primaryButtonText,
                                    secondaryButtonText = config.secondaryButtonText,
                                    desiredPhotosQuantity = config.desiredPhotosQuantity,
                                )
                            }
                        )
                    }
            },

            event.ofType(TakePhotosEvent.ObservePhotos::class.java).switchMap {
                // Each emission of the use case's list becomes a whole new PhotosUpdate, which the
                // reducer uses to replace the photos list.
                taskPhotosUseCase.observePhotos().map { photos ->
                    TakePhotosResult.PhotosUpdate(photos = photos.map { photo ->
                        TakePhotosVMData.Photo(
                            photoPath = photo.path,
                            status = when (val status = photo.status) {
                                // The three plain statuses map one to one; only Processing carries
                                // extra data, its progress value.
                                TakePhotosUseCaseData.Status.Waiting -> TakePhotosVMData.Photo.Status.Waiting
                                TakePhotosUseCaseData.Status.Failed -> TakePhotosVMData.Photo.Status.Failed
                                TakePhotosUseCaseData.Status.Completed -> TakePhotosVMData.Photo.Status.Completed
                                is TakePhotosUseCaseData.Status.Processing -> TakePhotosVMData.Photo.Status.Processing(
                                    status.progress
                                )
                            }
                        )
                    })
                }
            }, event.ofType(TakePhotosEvent.StartPhotoProcessor::class.java).switchMap {
                // process() is a Completable, so this branch emits no results, only completion or
                // an error. A repeated StartPhotoProcessor event disposes the running process and
                // subscribes to it again.
                taskPhotosUseCase.taskPhotoProcessor
                    .process()
                    .toObservable<TakePhotosResult>()
            }, event.ofType(TakePhotosEvent.AutoStartPhotoCapture::class.java).switchMap {
                // Opens the camera on its own only when the first photo list seen is empty.
                // take(1) keeps later list changes from reopening it. The StartPhotoCapture object
                // made here only triggers the next step and is never sent as an event. For
                // example, with two photos already cached, the filter drops the list and nothing
                // is emitted.
                taskPhotosUseCase.observePhotos()
                    .take(1)
                    .filter { it.isEmpty() }
                    .map { TakePhotosEvent.StartPhotoCapture() }
                    .switchMap {
                        // Builds the same CameraRoute as the StartPhotoCapture branch, with
                        // automatic flash and the save-button text from resources.
                        omega
                            .meta<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos>()
                            .map { meta ->
                                TakePhotosResult.EffectResult(
                                    TakePhotosEffect.OpenCamera(
                                        CameraRoute(
                                            title = meta.takePhotoTitle,
                                            submit = res.getString(R.string.take_photo_save),
                                            cameraInstructions = meta.takePhotoInstructions,
                                            imageReviewInstructions = meta.confirmTakePhotoSubtitle,
                                            flashLight = CameraRoute.FlashLight.AUTO
                                        )
                                    )
                                )
                            }
                    }
            }, event.ofType(TakePhotosEvent.StartPhotoCapture::class.java).switchMap {
                // Reached from the screen and from the confirmation sheet's secondary button.
                omega
                    .meta<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos>()
                    .map { meta ->
                        TakePhotosResult.EffectResult(
                            TakePhotosEffect.OpenCamera(
                                CameraRoute(
                                    title = meta.takePhotoTitle,
                                    submit = res.getString(R.string.take_photo_save),
                                    cameraInstructions = meta.takePhotoInstructions,
                                    imageReviewInstructions = meta.confirmTakePhotoSubtitle,
                                    flashLight = CameraRoute.FlashLight.AUTO
                                )
                            )
                        )
                    }
            }, event.ofType(TakePhotosEvent.ProcessNewPhoto::class.java).switchMap {
                // Saves the captured photo's path to the cache and emits no result of its own; an
                // error from savePhoto ends this inner stream with that error.
                taskPhotosUseCase.taskPhotoCache.savePhoto(it.photoPath)
                    .andThen(Observable.empty<TakePhotosResult>())
            }, event.ofType(TakePhotosEvent.RetryPhoto::class.java).switchMap {
                // fromAction defers pushing the path into the processor's retrySubject until
                // subscription, then completes without a result.
                Completable
                    .fromAction { taskPhotosUseCase.taskPhotoProcessor.retrySubject.onNext(it.photoPath) }
                    .andThen(Observable.empty<TakePhotosResult>())
            }, event.ofType(TakePhotosEvent.RemovePhoto::class.java).switchMap {
                // Removes the photo by path and emits no result.
                taskPhotosUseCase.taskPhotoCache
                    .removePhoto(it.photoPath)
                    .andThen(Observable.empty<TakePhotosResult>())
            }, event.ofType(TakePhotosEvent.ViewImage::class.java).switchMap {
                // Opens the image viewer with a one-item list holding only the tapped photo,
                // titled with the step title.
                omega
                    .meta<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos>()
                    .map { meta ->
                        TakePhotosResult.EffectResult(
                            TakePhotosEffect.Navigate(
                                ImagesRoute(
                                    batchId = batchId,
                                    batchSupportType = BatchSupportType.PEPSI_TASKS,
                                    title = meta.title,
                                    imagesList = arrayListOf(it.photoPath)
                                )
                            )
                        )
                    }
            }, event.ofType(TakePhotosEvent.Submit::class.java).switchMap {
                // The prompt config comes from the event itself, not from state, so the sender
                // decides whether a confirmation is possible.
                val photoCardSheetConfig = it.promptConfig
                // Ask for confirmation when fewer photos than desired were completed
                if (photoCardSheetConfig != null && it.countCompleted < photoCardSheetConfig.desiredPhotosQuantity) {
                    Observable.just(
                        TakePhotosResult.ShowSheet(
                            sheetData = SheetData(
                                title = ValueText(
                                    value = if (it.countCompleted == 0 || it.countCompleted == 1) {
                                        photoCardSheetConfig.title.singularText
                                    } else {
                                        photoCardSheetConfig.title.pluralText
                                    }.replace("{number_of_photos}", "${it.countCompleted}")
                                ),
                                description = ValueText(photoCardSheetConfig.subtitle),
                                primaryActionTitle = ValueText(photoCardSheetConfig.primaryButtonText),
                                secondaryActionTitle = ValueText(photoCardSheetConfig.secondaryButtonText)
                            )
                        )
                    )
                } else {
                    // Reached when there is no prompt config or enough photos are completed, for
                    // example 3 of 3 desired. It moves omega to the next state and emits no
                    // result.
                    omega
                        .move(OmegaState.MoveType.NEXT)
                        .andThen(
                            Observable.empty<TakePhotosResult>()
                        )
                }
            }, event.ofType(TakePhotosEvent.OmegaMoveNext::class.java).flatMap {
                // Sent by the sheet's primary button, which advances without checking the
                // completed count again.
                omega
                    .move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<TakePhotosResult>())
            }, event.ofType(TakePhotosEvent.DismissError::class.java).map { TakePhotosResult.Error(null) }, event.ofType(TakePhotosEvent.ShowBadge::class.java).map {
                // Navigates to the badge screen for the current batch.
                TakePhotosResult.EffectResult(TakePhotosEffect.Navigate(TaskPlatformRoute.BatchIdBadge(batchId)))
            }
        )
    }

    /**
     * Only EffectResult yields an effect; every other result maps to an empty stream. Because just
     * completes at once, switchMap here never cuts off an earlier effect.
     */
    override fun resultsToEffects(result: Observable<TakePhotosResult>): Observable<TakePhotosEffect> {
        return result.switchMap {
            when (it) {
                is TakePhotosResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * LoadResult clears isLoading and sets the texts and prompt config, PhotosUpdate replaces the
     * photo list, and Error sets or clears the throwable. EffectResult leaves state unchanged
     * because its effect is sent through resultsToEffects instead. ShowSheet builds a confirmation
     * sheet whose button actions call processInput, so a tap comes back into eventToResults as a
     * new event; its onDismiss does nothing.
     */
    override fun updateStateWithResult(lastState: TakePhotosState, mviResult: TakePhotosResult): TakePhotosState {
        // In the ShowSheet branch, the primary button advances without rechecking the count, and the secondary
        // button reopens the camera.
        return when (val result = mviResult as TakePhotosResult) {
            is TakePhotosResult.LoadResult -> lastState.copy(
                isLoading = false,
                title = ValueText(result.title),
                instruction = ValueText(result.instruction),
                promptConfig = result.promptConfig,
            )
            is TakePhotosResult.PhotosUpdate -> lastState.copy(
                photos = result.photos
            )
            is TakePhotosResult.Error -> lastState.copy(
                throwable = result.throwable
            )
            is TakePhotosResult.EffectResult -> lastState
            is TakePhotosResult.ShowSheet -> lastState.copy(
                sheetDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
                    title = result.sheetData.title,
                    description = result.sheetData.description,
                    buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                        primaryButton = SheetSpec.Button(
                            title = result.sheetData.primaryActionTitle,
                            action = { processInput(TakePhotosEvent.OmegaMoveNext()) }
                        ),
                        secondaryButton = SheetSpec.Button(
                            title = result.sheetData.secondaryActionTitle,
                            action = { processInput(TakePhotosEvent.StartPhotoCapture()) }
                        )
                    ),
                    onDismiss = { },
                ).toSheetDelegate(),
            )
        }
    }
}
