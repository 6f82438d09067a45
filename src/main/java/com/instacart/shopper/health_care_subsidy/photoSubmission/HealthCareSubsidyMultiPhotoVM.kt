/*
 * Runs a screen that captures several photos as one piece of evidence and submits them. Each kind
 * of UI event becomes a stream of Loading, Content or Error results, and all of these streams are
 * merged into one. Those results update the view state's photo list and loading flag, and they are
 * also turned into one-shot effects for the screen. Several handlers take the current state once
 * with viewState.take(1), so each event sees the photo list as it is when the event arrives.
 * Submitting uploads every listed photo under the injected evidence id and then makes one submit
 * call.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import com.instacart.shopper.earnings.health.care.subsidy.impl.R
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_health_care_subsidyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Named

/**
 * evidenceId identifies the evidence in both the upload and submit calls, and cacheDir is where
 * captured JPEGs are written.
 */
class HealthCareSubsidyMultiPhotoVM(
    @Named("cache_dir") val cacheDir: File,
    @Named("evidence_id") val evidenceId: String,
    val analyticsApi: HealthCareSubsidyAnalyticsImpl,
    val healthCareSubsidyRepoApi: HealthCareSubsidyRepoApi
) : ISMviVM<HealthCareSubsidyMultiPhotoEvent, HealthCareSubsidyMultiPhotoResult, HealthCareSubsidyMultiPhotoViewState, HealthCareSubsidyMultiPhotoEffect>(
    initialState = HealthCareSubsidyMultiPhotoViewState()
) {
    /**
     * Most handlers use switchMap, so a new event of the same type drops the still-running work of
     * the previous one. CancelClick uses map, so every cancel click yields a result.
     */
    override fun eventToResults(events: Observable<HealthCareSubsidyMultiPhotoEvent>): Observable<ISLce<HealthCareSubsidyMultiPhotoResult>> {
        return Observable.mergeArray(

            events.ofType(HealthCareSubsidyMultiPhotoEvent.TakePhotoClick::class.java).switchMap { event ->
                viewState.take(1).flatMap { state ->
                    // Use the owning team's logger when one is registered, otherwise the default logger
                    val team: Team? = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.d("HealthCare Subsidy - Photo Captured")

                    // Loading is emitted before the capture starts, so isLoading stays true until
                    // the PhotoCaptured or Error result arrives.
                    Observable.concatArray(
                        Observable.just<ISLce<HealthCareSubsidyMultiPhotoResult>>(ISLce.Loading()),
                        Observable.just(File(cacheDir, "${event.fileUuid}.jpg"))
                            .switchMap { photoFile ->
                                event.controllers.cameraApi!!.takePicture(photoFile).toObservable()
                            }
                            .map {
                                analyticsApi.trackAction("multiple_photo")
                                // The count comes from the state read when the click arrived, and
                                // the list only grows when the reducer handles this result. For
                                // example, with two photos already held this reports 3.
                                HealthCareSubsidyMultiPhotoResult.PhotoCaptured(it, state.photos.size + 1)
                            }
                            .subscribeOn(Schedulers.io())
                            .doOnError {
                                val errorTeam: Team? = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
                                val errorLogger: Logger = if (errorTeam != null) teamTimberLoggers[errorTeam]!! else TimberLogger
                                // Because this runs before onErrorReturn, the failure is logged
                                // here and the same throwable is still carried into the Error
                                // result and its effect.
                                errorLogger.e(it, "HealthCare Subsidy - Multi photo capture failed")
                            }
                            .map<ISLce<HealthCareSubsidyMultiPhotoResult>> { ISLce.Content(it) }
                            .onErrorReturn { ISLce.Error(throwable = it) }
                    )
                }
            },

            events.ofType(HealthCareSubsidyMultiPhotoEvent.RetakeClick::class.java).switchMap { event ->
                viewState.take(1).doOnNext {
                    val file = event.file
                    if (file == null) {
                        analyticsApi.trackAction("multiple_photo")
                    } else {
                        analyticsApi.trackAction("multiple_photo")
                    }
                }
                    .map<ISLce<HealthCareSubsidyMultiPhotoResult>> {
                        // The file may be null. In that case the reducer's filter removes only
                        // null entries, but a ShowCameraView effect is still emitted.
                        ISLce.Content(HealthCareSubsidyMultiPhotoResult.RetakeResult(event.file))
                    }
            },

            events.ofType(HealthCareSubsidyMultiPhotoEvent.SubmitClick::class.java).switchMap { event ->
                viewState.take(1).doOnNext {
                    analyticsApi.trackAction("multiple_photo")
                }.switchMap { state ->
                    Observable.concatArray(
                        Observable.just<ISLce<HealthCareSubsidyMultiPhotoResult>>(ISLce.Loading()),
                        Observable.fromIterable(state.photos)
                            .flatMapCompletable {
                                // flatMapCompletable subscribes to every upload at once and
                                // completes only after all of them complete. An empty photo list
                                // completes at once, so submitPhoto still runs. Any failed upload
                                // skips the submit and falls through to the Error result.
                                healthCareSubsidyRepoApi.uploadPhoto(it, evidenceId)
                            }
                            .andThen(healthCareSubsidyRepoApi.submitPhoto(evidenceId))
                            .andThen(Observable.fromSupplier<ISLce<HealthCareSubsidyMultiPhotoResult>> {
                                // fromSupplier builds the submitted effect only after submitPhoto
                                // has completed, so the effect never comes before a successful
                                // submit.
                                ISLce.Content(HealthCareSubsidyMultiPhotoResult.EffectResult(HealthCareSubsidyMultiPhotoEffect.EvidenceSubmittedEffect()))
                            })
                    )
                        .onErrorReturn { ISLce.Error() }
                }
            },

            events.ofType(HealthCareSubsidyMultiPhotoEvent.CancelClick::class.java).map<ISLce<HealthCareSubsidyMultiPhotoResult>> {
                // No Loading is emitted here, so a cancel does not change isLoading. Only the
                // Cancel effect passes through resultsToEffects.
                analyticsApi.trackAction("multiple_photo")
                val effect = HealthCareSubsidyMultiPhotoEffect.Cancel()
                ISLce.Content(HealthCareSubsidyMultiPhotoResult.EffectResult(effect))
            },

            events.ofType(HealthCareSubsidyMultiPhotoEvent.CreateCamera::class.java).switchMap {
                // The CreateCamera content leaves the photo list unchanged. Its only visible
                // outcome is that isLoading returns to false, because resultsToEffects emits
                // nothing for this result.
                Observable.concatArray(
                    Observable.just<ISLce<HealthCareSubsidyMultiPhotoResult>>(ISLce.Loading()),
                    Observable.just(HealthCareSubsidyMultiPhotoResult.CreateCamera())
                        .doOnNext {
                            analyticsApi.trackAction("multiple_photo")
                        }
                        .map<ISLce<HealthCareSubsidyMultiPhotoResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                )
            },

            events.ofType(HealthCareSubsidyMultiPhotoEvent.StartCamera::class.java).switchMap {
                // The wrapped StartCamera effect reaches the screen through the EffectResult
                // branch of resultsToEffects.
                Observable.concatArray(
                    Observable.just<ISLce<HealthCareSubsidyMultiPhotoResult>>(ISLce.Loading()),
                    Observable.just(HealthCareSubsidyMultiPhotoResult.EffectResult(HealthCareSubsidyMultiPhotoEffect.StartCamera()))
                        .map<ISLce<HealthCareSubsidyMultiPhotoResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                )
            },

            events.ofType(HealthCareSubsidyMultiPhotoEvent.DestroyCamera::class.java).switchMap {
                // This handler only performs cleanup. The flatMap to empty means no result reaches
                // the reducer unless the delete rethrows.
                viewState.take(1)
                    .doOnNext {
                        try {
                            cacheDir.delete()
                        } catch (e: Exception) {
                            // IOException and SecurityException are logged and swallowed. Any
                            // other exception is rethrown and becomes an Error result through
                            // onErrorReturn below.
                            if (e !is IOException && e !is SecurityException) {
                                throw e
                            }
                            val team: Team? = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e(e, "Unable to delete image")
                        }
                    }
                    .flatMap { Observable.empty<ISLce<HealthCareSubsidyMultiPhotoResult>>() }
                    .onErrorReturn { ISLce.Error(throwable = it) }
            }
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<HealthCareSubsidyMultiPhotoResult>>): Observable<HealthCareSubsidyMultiPhotoEffect> {
        // concatMap emits effects in the same order as the results, so a Loading followed by
        // Content for the same event cannot swap places.
        return results.concatMap<HealthCareSubsidyMultiPhotoEffect> { lce ->
            when (lce) {
                is ISLce.Loading -> Observable.empty()
                is ISLce.Content -> {
                    // RetakeResult becomes ShowCameraView, PhotoCaptured becomes an effect with
                    // the file and count, and EffectResult unwraps its stored effect. CreateCamera
                    // and any other result produce no effect.
                    when (val result: HealthCareSubsidyMultiPhotoResult = lce.contentPacket) {
                        is HealthCareSubsidyMultiPhotoResult.RetakeResult -> Observable.just(HealthCareSubsidyMultiPhotoEffect.ShowCameraView())
                        is HealthCareSubsidyMultiPhotoResult.PhotoCaptured -> {
                            Observable.just(HealthCareSubsidyMultiPhotoEffect.PhotoCaptured(result.file, result.imageCount))
                        }
                        is HealthCareSubsidyMultiPhotoResult.EffectResult -> Observable.just(result.effect)
                        else -> Observable.empty()
                    }
                }
                is ISLce.Error -> Observable.just(
                    HealthCareSubsidyMultiPhotoEffect.Error(
                        R.string.multiPhoto_error_title,
                        R.string.multiPhoto_error_body,
                        lce.throwable
                    )
                )
            }
        }
    }

    override fun updateStateWithResult(
        state: HealthCareSubsidyMultiPhotoViewState,
        lce: ISLce<HealthCareSubsidyMultiPhotoResult>
    ): HealthCareSubsidyMultiPhotoViewState {

        // isLoading depends only on the current result. Any Content or Error clears it, even when
        // the content does not change the photos.
        var newState = state.copy(isLoading = lce is ISLce.Loading)

        newState = when (lce) {
            is ISLce.Content -> {
                when (val result = lce.contentPacket) {
                    is HealthCareSubsidyMultiPhotoResult.CreateCamera -> newState.copy()
                    is HealthCareSubsidyMultiPhotoResult.RetakeResult -> {
                        // filter removes every entry equal to the file, so a file listed twice is
                        // removed entirely.
                        newState.copy(photos = newState.photos.filter { it != result.file })
                    }
                    is HealthCareSubsidyMultiPhotoResult.PhotoCaptured -> {
                        // Appending keeps photos in capture order, and that order is the order in
                        // which Submit passes them to the uploads.
                        newState.copy(photos = newState.photos + result.file)
                    }
                    else -> newState
                }
            }
            is ISLce.Loading, is ISLce.Error -> newState
        }
        return newState
    }
}
