/*
 * Runs a screen, in the MVI pattern, that steps a user through top-down and side photos of
 * food-safety evidence, uploading them along the way. UI events enter through eventToResults,
 * where each event type becomes one or more results. resultsToEffects turns some of those results
 * into one-shot effects: opening a camera, going to the dashboard or closing the screen.
 * updateStateWithResult folds every result into the screen state. Navigation results set
 * introState, loading results toggle isLoading, and the side-view result also stores the
 * evidenceId that later side steps carry. The V2 events upload a photo before moving on, while
 * their plain versions move on at once.
 */
package com.instacart.shopper.training.info

import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

/**
 * Starts from a default state; the uploader is used only by the two V2 branches.
 */
class FoodSafetyEvidenceUploadIntroVM(
    private val foodSafetyEvidencePhotoUploader: FoodSafetyEvidencePhotoUploaderImpl
) : ISMviVM<FoodSafetyEvidenceUploadIntroEvent, FoodSafetyEvidenceUploadIntroResult, FoodSafetyEvidenceUploadIntroState, FoodSafetyEvidenceUploadIntroEffect>(
    initialState = FoodSafetyEvidenceUploadIntroState()
) {

    /**
     * Wraps every mapped result in ISLce.Content, so these plain branches never emit Loading or
     * Error, and each event yields exactly one result.
     */
    private fun <E : Any> Observable<E>.onEvent(mapper: (E) -> FoodSafetyEvidenceUploadIntroResult): Observable<ISLce<FoodSafetyEvidenceUploadIntroResult>> {
        return map { ISLce.Content(mapper(it)) }
    }

    /**
     * Merges all branches, so results interleave in the order events arrive; an event class not
     * picked out by an ofType here produces nothing.
     */
    override fun eventToResults(events: Observable<FoodSafetyEvidenceUploadIntroEvent>): Observable<ISLce<FoodSafetyEvidenceUploadIntroResult>> {
        return Observable.mergeArray(
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowInitialViewEvent::class.java).onEvent {
                FoodSafetyEvidenceUploadIntroResult.ShowInitialViewResult
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowTopDownViewEvent::class.java).onEvent {
                FoodSafetyEvidenceUploadIntroResult.ShowTopDownViewResult
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowSideViewEvent::class.java).onEvent {
                // This path uploads nothing, so the state takes the evidenceId the event carries.
                FoodSafetyEvidenceUploadIntroResult.ShowSideViewResult(it.evidenceId)
            },
            // Uploads the top photo, surrounding the result with loading on/off results
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowSideViewEventV2::class.java).switchMap {
                // switchMap drops a pending upload when a newer ShowSideViewEventV2 arrives, so
                // only the latest upload can move the screen. concatArray emits
                // LoadingResult(true) before the upload is subscribed.
                Observable.concatArray<FoodSafetyEvidenceUploadIntroResult>(
                    Observable.just(FoodSafetyEvidenceUploadIntroResult.LoadingResult(true)),
                    foodSafetyEvidencePhotoUploader
                        .upload(FoodSafetyEvidencePhotoUploader.Photo.Top(it.imagePath))
                        .map { FoodSafetyEvidenceUploadIntroResult.ShowSideViewResult(it.toInt()) }
                        .toObservable()
                        .flatMap({
                            // Emits the view change first and then LoadingResult(false), so the
                            // spinner clears only after the step has changed. An upload returning
                            // 42 gives ShowSideViewResult(42) and then LoadingResult(false). If
                            // the upload or toInt() fails, onErrorReturnItem emits only
                            // LoadingResult(false): the screen stays on its step and no
                            // ISLce.Error is produced.
                            Observable.just<FoodSafetyEvidenceUploadIntroResult>(
                                it,
                                FoodSafetyEvidenceUploadIntroResult.LoadingResult(false)
                            )
                        }, false)
                        .onErrorReturnItem(FoodSafetyEvidenceUploadIntroResult.LoadingResult(false))
                ).map<ISLce<FoodSafetyEvidenceUploadIntroResult>> { ISLce.Content(it) }
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowReviewEvent::class.java).onEvent {
                FoodSafetyEvidenceUploadIntroResult.ShowReviewResult
            },
            // Uploads the side photo, surrounding the result with loading on/off results
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowReviewEventV2::class.java).switchMap {
                // Same loading and switchMap sequence as the top upload, but the side photo is
                // sent with the evidenceId the event carries.
                Observable.concatArray<FoodSafetyEvidenceUploadIntroResult>(
                    Observable.just(FoodSafetyEvidenceUploadIntroResult.LoadingResult(true)),
                    foodSafetyEvidencePhotoUploader
                        .upload(
                            FoodSafetyEvidencePhotoUploader.Photo.Side(
                                it.imagePath,
                                it.evidenceId
                            )
                        )
                        .map {
                            it.toInt()
                            // ShowReviewResult holds no id, so the state keeps the evidenceId set
                            // by the side-view step.
                            FoodSafetyEvidenceUploadIntroResult.ShowReviewResult
                        }
                        .toObservable()
                        .flatMap({
                            // As with the top upload, the review result comes before
                            // LoadingResult(false); on failure only the loading-off result is
                            // emitted.
                            Observable.just<FoodSafetyEvidenceUploadIntroResult>(
                                it,
                                FoodSafetyEvidenceUploadIntroResult.LoadingResult(false)
                            )
                        }, false)
                        .onErrorReturnItem(FoodSafetyEvidenceUploadIntroResult.LoadingResult(false))
                ).map<ISLce<FoodSafetyEvidenceUploadIntroResult>> { ISLce.Content(it) }
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.TakeTopDownPhotoEvent::class.java).onEvent {
                // Effect results leave state unchanged; resultsToEffects unwraps them into
                // one-shot effects.
                FoodSafetyEvidenceUploadIntroResult.EffectResult(FoodSafetyEvidenceUploadIntroEffect.TakeTopDownPhotoEffect)
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.TakeSidePhotoEvent::class.java).onEvent {
                // Passes the event's evidenceId on inside the effect.
                FoodSafetyEvidenceUploadIntroResult.EffectResult(FoodSafetyEvidenceUploadIntroEffect.TakeSidePhotoEffect(it.evidenceId))
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.ShowDashboardEvent::class.java).onEvent {
                FoodSafetyEvidenceUploadIntroResult.EffectResult(FoodSafetyEvidenceUploadIntroEffect.ShowDashboardEffect)
            },
            events.ofType(FoodSafetyEvidenceUploadIntroEvent.CloseScreenEvent::class.java).onEvent {
                FoodSafetyEvidenceUploadIntroResult.EffectResult(FoodSafetyEvidenceUploadIntroEffect.CloseScreenEffect)
            },
        )
    }

    /**
     * Only Content values are examined, and only EffectResult yields an effect. concatMap keeps
     * effects in result order. The when has no else branch, so a new result type has to be handled
     * here and in updateStateWithResult.
     */
    override fun resultsToEffects(results: Observable<ISLce<FoodSafetyEvidenceUploadIntroResult>>): Observable<FoodSafetyEvidenceUploadIntroEffect> {
        return Observable.mergeArray(
            results.ofType(ISLce.Content::class.java).concatMap<FoodSafetyEvidenceUploadIntroEffect> { content ->
                when (val contentPacket = content.contentPacket as FoodSafetyEvidenceUploadIntroResult) {
                    is FoodSafetyEvidenceUploadIntroResult.EffectResult -> Observable.just(
                        contentPacket.effect
                    )
                    is FoodSafetyEvidenceUploadIntroResult.LoadingResult -> Observable.empty()
                    is FoodSafetyEvidenceUploadIntroResult.ShowInitialViewResult -> Observable.empty()
                    is FoodSafetyEvidenceUploadIntroResult.ShowTopDownViewResult -> Observable.empty()
                    is FoodSafetyEvidenceUploadIntroResult.ShowSideViewResult -> Observable.empty()
                    is FoodSafetyEvidenceUploadIntroResult.ShowReviewResult -> Observable.empty()
                }
            },
        )
    }

    /**
     * Loading and Error values leave the state as it is; this view model only emits Content.
     */
    override fun updateStateWithResult(
        stateIn: FoodSafetyEvidenceUploadIntroState,
        result: ISLce<FoodSafetyEvidenceUploadIntroResult>
    ): FoodSafetyEvidenceUploadIntroState {
        return when (result) {
            is ISLce.Loading -> stateIn
            is ISLce.Content -> {
                val contentPacket = result.contentPacket as FoodSafetyEvidenceUploadIntroResult
                // Each branch copies this state and changes only its own fields. For example,
                // ShowSideViewResult(42) on an INITIAL state gives introState SIDE_VIEW and
                // evidenceId 42, with isLoading unchanged.
                val state = stateIn.copy()
                when (contentPacket) {
                    is FoodSafetyEvidenceUploadIntroResult.EffectResult -> state
                    is FoodSafetyEvidenceUploadIntroResult.LoadingResult -> state.copy(
                        isLoading = contentPacket.isLoading
                    )
                    is FoodSafetyEvidenceUploadIntroResult.ShowInitialViewResult -> state.copy(
                        introState = IntroScreenState.INITIAL
                    )
                    is FoodSafetyEvidenceUploadIntroResult.ShowTopDownViewResult -> state.copy(
                        introState = IntroScreenState.TOP_DOWN_VIEW
                    )
                    is FoodSafetyEvidenceUploadIntroResult.ShowSideViewResult -> state.copy(
                        introState = IntroScreenState.SIDE_VIEW,
                        evidenceId = contentPacket.evidenceId
                    )
                    is FoodSafetyEvidenceUploadIntroResult.ShowReviewResult -> state.copy(
                        introState = IntroScreenState.REVIEW
                    )
                }
            }
            is ISLce.Error -> stateIn
        }
    }
}
