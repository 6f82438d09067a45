/*
 * Runs a photo-evidence screen for a vaccine stipend. User events become results, results fold
 * into a state that holds the captured files and a processing flag, and some results also become
 * one-off screen effects. Taking a photo writes a JPEG into the injected cache directory. Retaking
 * removes a file, and submitting uploads every file in the list and then calls the submit endpoint
 * before closing the screen. Handlers that need the current evidence read it with withLatestFrom
 * on viewState, so they see the state as of its last emitted update.
 */
package com.instacart.shopper.health.vaccine_stipend.evidence

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISLce.Error
import com.telvaren.mvi.ISLce.Loading
import com.telvaren.mvi.ISMviVM
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import com.instacart.shopper.network.toImagePart
import java.io.File

private typealias State = VaccineEvidenceSubmissionState

/**
 * The cache directory is passed in through the assisted factory when the VM is created, while the
 * endpoint comes from injection. The screen starts with no evidence and no processing.
 */
class VaccineEvidenceSubmissionVM @AssistedInject constructor(
    val endpoint: VaccineStipendEndpoint,
    @Assisted private val cacheDir: File
) : ISMviVM<
        VaccineEvidenceSubmissionEvent, VaccineEvidenceSubmissionResult, State, VaccineEvidenceSubmissionEffect>(
    initialState = State(evidence = emptyList(), isProcessing = false)
) {
    @AssistedFactory
    interface Factory {
        fun create(cacheDir: File): VaccineEvidenceSubmissionVM
    }

    override fun eventToResults(events: Observable<VaccineEvidenceSubmissionEvent>): Observable<ISLce<VaccineEvidenceSubmissionResult>> {
        val back = events
            .ofType<VaccineEvidenceSubmissionEvent.ClickBack>()
            .map<ISLce<VaccineEvidenceSubmissionResult>> {
                Content(
                    VaccineEvidenceSubmissionResult.TriggerEffect(
                        VaccineEvidenceSubmissionEffect.CloseScreen()
                    )
                )
            }

        val dismissedError = events
            .ofType<VaccineEvidenceSubmissionEvent.DismissError>()
            .withLatestFrom(viewState)
            .map<ISLce<VaccineEvidenceSubmissionResult>> {
                // Reopens the options for the most recent photo, or restarts the preview when no
                // photo has been captured yet.
                val file = it.second.evidence.lastOrNull()
                Content(
                    VaccineEvidenceSubmissionResult.TriggerEffect(
                        if (file == null) VaccineEvidenceSubmissionEffect.RestartPreview()
                        else VaccineEvidenceSubmissionEffect.ShowPostCaptureOptions(
                            file = file,
                            fileCount = it.second.evidence.size
                        )
                    )
                )
            }



        // switchMap drops the result of a capture still in progress when a new TakePhoto arrives.
        // The emitted Loading sets isProcessing, and an Error result clears it again.
        val takePhoto = events
            .ofType<VaccineEvidenceSubmissionEvent.TakePhoto>()
            .withLatestFrom(viewState)
            .switchMap { (submitEvent, viewState) ->
                val file = File(cacheDir, "${submitEvent.fileUuid}.jpg")
                submitEvent
                    .cameraApi
                    .takePicture(file)
                    .map {
                        // fileCount is computed from the state before the capture finishes, so
                        // with two files already held, the new photo reports 3.
                        VaccineEvidenceSubmissionResult.PhotoCaptured(
                            file = it,
                            fileCount = viewState.evidence.size + 1
                        )
                    }
                    .toObservable()
                    .map<ISLce<VaccineEvidenceSubmissionResult>> { Content(it) }
                    .onErrorReturn { Error(null, it) }
                    .startWith(Observable.just(Loading(VaccineEvidenceSubmissionResult.ProcessingAction())))
            }

        val retakePhoto = events
            .ofType<VaccineEvidenceSubmissionEvent.RetakePhoto>()
            .map<ISLce<VaccineEvidenceSubmissionResult>> {
                // RemovePhoto does two things: the reducer drops the file, and resultsToEffects
                // restarts the preview.
                Content(VaccineEvidenceSubmissionResult.RemovePhoto(it.file))
            }

        val addAnother = events
            .ofType<VaccineEvidenceSubmissionEvent.AddAnotherPhoto>()
            .map<ISLce<VaccineEvidenceSubmissionResult>> {
                Content(VaccineEvidenceSubmissionResult.TriggerEffect(VaccineEvidenceSubmissionEffect.RestartPreview()))
            }

        // flatMapCompletable with delayErrors false uploads the files concurrently and ends the
        // chain on the first failure. The submit endpoint is called only after every upload
        // completes, and an empty list goes straight to the submit call. Any failure becomes an
        // Error, which renders the error and clears isProcessing. A second click cancels a
        // submission still in flight.
        val submit = events
            .ofType<VaccineEvidenceSubmissionEvent.ClickSubmit>()
            .withLatestFrom(viewState)
            .switchMap { (_, viewState) ->
                val submission = Observable.fromIterable(viewState.evidence)
                    .flatMapCompletable(evidenceUploader, false)
                    .andThen(endpoint.postVaccineStipendEvidenceSubmit())
                    .andThen(
                        Observable.just(VaccineEvidenceSubmissionResult.TriggerEffect(VaccineEvidenceSubmissionEffect.CloseScreen()))
                    )
                    .map<ISLce<VaccineEvidenceSubmissionResult>> { Content(it) }
                    .onErrorReturn { Error(null, it) }
                // concatArray emits Loading before subscribing to the submission, so isProcessing
                // is true before any upload starts.
                Observable.concatArray<ISLce<VaccineEvidenceSubmissionResult>>(
                    Observable.just(Loading(VaccineEvidenceSubmissionResult.ProcessingAction())),
                    submission
                )
            }

        // The six streams run independently and are merged, so results reach the reducer in the
        // order they are produced.
        return Observable.mergeArray(
            back,
            dismissedError,
            takePhoto,
            retakePhoto,
            addAnother,
            submit
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<VaccineEvidenceSubmissionResult>>): Observable<VaccineEvidenceSubmissionEffect> {
        // concatMap keeps effects in result order. An Error without a throwable produces no
        // effect, and Loading results never produce one.
        return results.concatMap {
            when (it) {
                is Error<*> -> it.throwable?.let { Observable.just(VaccineEvidenceSubmissionEffect.RenderError(it)) }
                    ?: Observable.empty()
                is Content<*> -> {
                    when (val result = it.contentPacket) {
                        is VaccineEvidenceSubmissionResult.TriggerEffect -> {
                            Observable.just(result.effect)
                        }
                        is VaccineEvidenceSubmissionResult.PhotoCaptured -> {
                            Observable.just(
                                VaccineEvidenceSubmissionEffect.ShowPostCaptureOptions(
                                    file = result.file,
                                    fileCount = result.fileCount
                                )
                            )
                        }
                        is VaccineEvidenceSubmissionResult.RemovePhoto -> {
                            Observable.just(VaccineEvidenceSubmissionEffect.RestartPreview())
                        }
                        else -> Observable.empty()
                    }
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * This reducer gets its result from the previous state plus one result, and never rebuilds the
     * state from scratch. PhotoCaptured appends the file, while RemovePhoto filters out every
     * entry equal to the file. TriggerEffect leaves the state unchanged, so after a successful
     * submit the CloseScreen effect fires while isProcessing stays true.
     */
    override fun updateStateWithResult(
        previous: State,
        result: ISLce<VaccineEvidenceSubmissionResult>
    ): State {
        return when (result) {
            is Loading -> {
                when(result.loadingPacket) {
                    is VaccineEvidenceSubmissionResult.ProcessingAction -> previous.copy(isProcessing = true)
                    else -> previous
                }
            }
            is Error -> previous.copy(isProcessing = false)
            is Content -> {
                when (val packet = result.contentPacket) {
                    is VaccineEvidenceSubmissionResult.PhotoCaptured -> previous.copy(evidence = previous.evidence + packet.file, isProcessing = false)
                    is VaccineEvidenceSubmissionResult.RemovePhoto -> previous.copy(
                        evidence = previous.evidence.filter { it != packet.file },
                        isProcessing = false
                    )
                    else -> previous
                }
            }
        }
    }

    /**
     * Each file is wrapped as a multipart image part named "file" and posted once. The submit
     * stream uses this Completable for every file in the evidence list.
     */
    private val evidenceUploader: (File) -> Completable = { file ->
        endpoint.postVaccineStipendEvidenceUpload(file.toImagePart("file"))
    }
}
