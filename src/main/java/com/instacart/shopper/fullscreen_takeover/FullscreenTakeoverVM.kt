/*
 * Turns takeover screen events into loading, content or error results, folds those into
 * FullscreenTakeoverState, and pulls one-off effects out of them. A screen load either reuses
 * complete contents already carried by the event or fetches them from the repo. Clicks map
 * straight to effects. Analytics posts go through the repo and end in an EmptyEffect. Each load
 * and analytics stream emits Loading before its outcome, but the click streams do not, so
 * isLoading toggles only around loads and posts.
 */
package com.instacart.shopper.fullscreen_takeover

import com.instacart.shopper.ext.isNotBlankNorNull
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

/**
 * The initial state has isLoading true, and it stays true until the first Content or Error result
 * reaches updateStateWithResult.
 */
class FullscreenTakeoverVM(val fullscreenMessageRepoApi: FullscreenMessageRepoApi): ISMviVM<FullscreenTakeoverEvent, FullscreenTakeoverResult, FullscreenTakeoverState, FullscreenTakeoverEffect>(
    FullscreenTakeoverState(isLoading = true)
) {
    override fun eventToResults(events: Observable<FullscreenTakeoverEvent>): Observable<ISLce<FullscreenTakeoverResult>> {
        // switchMap on loads cancels the request still running when a newer
        // event of the same type arrives.
        return Observable.mergeArray(
            events.ofType(FullscreenTakeoverEvent.ScreenLoadEvent::class.java)
                .switchMap { event ->
                    val existingTakeoverContents = event.takeoverContents
                    // Contents on the event are reused only when isNotNullAndComplete returns
                    // true; null or partial contents fall through to a fresh fetch.
                    if (existingTakeoverContents != null && existingTakeoverContents.isNotNullAndComplete()) {
                        // Emits Loading and then Content right away, so state still passes through
                        // isLoading true before settling.
                        Observable.just(
                            FullscreenTakeoverResult.ContentLoadedResult(existingTakeoverContents)
                        ).map<ISLce<FullscreenTakeoverResult>> { ISLce.Content(it) }
                            .onErrorReturn { error ->
                                ISLce.Error(throwable = error)
                            }.startWith(Observable.just(ISLce.Loading()))
                    } else {
                        // Because onErrorReturn comes after startWith, a failed fetch emits
                        // Loading then Error inside the switchMap, so later load events are still
                        // handled. A response whose takeoverContents is null clears the contents
                        // held in state.
                        fullscreenMessageRepoApi.checkFullscreenTakeover()
                            .map { fullscreenTakeoverResponse ->
                                FullscreenTakeoverResult.ContentLoadedResult(
                                    fullscreenTakeoverResponse.takeoverContents
                                )
                            }.map<ISLce<FullscreenTakeoverResult>> { ISLce.Content(it) }
                            .toObservable()
                            .startWith(Observable.just(ISLce.Loading())).onErrorReturn { error ->
                                ISLce.Error(throwable = error)
                            }
                    }
                },
            events.ofType(FullscreenTakeoverEvent.HelpCenterClickedEvent::class.java)
                .map { event ->
                    ISLce.Content(
                        FullscreenTakeoverResult.EffectResult(
                            FullscreenTakeoverEffect.HelpCenterClickedEffect(
                                event.helpArticleUrl
                            )
                        )
                    )
                },
            events.ofType(FullscreenTakeoverEvent.CTAClickedEvent::class.java)
                .map { event ->
                    if (event.ctaData?.url.isNotBlankNorNull()) {
                        // A URL that passes isNotBlankNorNull becomes a deep-link effect.
                        ISLce.Content(
                            FullscreenTakeoverResult.EffectResult(FullscreenTakeoverEffect.OpenDeepLinkEffect(event.ctaData?.url!!))
                        )
                    } else {
                        // Otherwise the CTA just dismisses the screen.
                        ISLce.Content(
                            FullscreenTakeoverResult.EffectResult(FullscreenTakeoverEffect.DismissScreenEffect)
                        )
                    }
                },
            events.ofType(FullscreenTakeoverEvent.SubmitAnalyticsEvent::class.java)
                .flatMap { event ->
                    fullscreenMessageRepoApi.postAnalyticsEvent(
                        eventMap = mapOf(
                            "takeover_id" to event.takeoverId,
                            "event_id" to event.eventId
                        )
                    ).andThen(Observable.just<ISLce<FullscreenTakeoverResult>>(ISLce.Content(FullscreenTakeoverResult.EffectResult(FullscreenTakeoverEffect.EmptyEffect)
                    ))
                ).onErrorReturn { error -> ISLce.Error(throwable = error)}
                    .startWith(Observable.just(ISLce.Loading()))
                }
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<FullscreenTakeoverResult>>): Observable<FullscreenTakeoverEffect> {
        // Only Content results can carry effects, so Loading and Error are dropped here; concatMap
        // keeps effects in the order their results arrive.
        return results.ofType(ISLce.Content::class.java).concatMap { lce ->
            val resultContent = lce.contentPacket
            // A ContentLoadedResult feeds state only and yields no effect, while EffectResults,
            // including the EmptyEffect from analytics posts, pass through.
            if (resultContent is FullscreenTakeoverResult.EffectResult) {
                Observable.just(resultContent.effect)
            } else {
                Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        previousState: FullscreenTakeoverState,
        lce: ISLce<FullscreenTakeoverResult>
    ): FullscreenTakeoverState {
        // Content and Loading both clear error. An Error keeps the previous takeoverContents, so a
        // failed reload leaves the old contents in state alongside the throwable.
        return when(lce) {
            is ISLce.Content -> {
                val resultContent = lce.contentPacket
                previousState.let {
                    // Only a ContentLoadedResult replaces takeoverContents, and a null value there
                    // clears them. An effect result leaves the contents as they are, but it still
                    // ends loading and clears the error through the copy that follows.
                    if (resultContent is FullscreenTakeoverResult.ContentLoadedResult) {
                        it.copy(takeoverContents = resultContent.takeoverContents)
                    } else {
                        it
                    }
                }.copy(isLoading = false, error = null)
            }
            is ISLce.Error -> previousState.copy(isLoading = false, error = lce.throwable)
            is ISLce.Loading -> previousState.copy(isLoading = true, error = null)
        }
    }
}
