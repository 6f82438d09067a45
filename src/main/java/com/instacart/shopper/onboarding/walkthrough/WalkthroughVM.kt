/*
 * Runs the onboarding walkthrough as an MVI view model. Each CTA click moves the screen from the
 * initial message through each indexed step to a final message, and a click on the final message
 * posts completion before finishing. Clicks become results wrapped in ISLce, which update the
 * state and produce one-off effects for finishing or errors. Each state change, and the initial
 * Loading, also sends an analytics view event for the screen now shown.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.instacart.telvaren.v2.push.MediaPlayerRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Starts on InitialMessage with the supplied data, which is carried unchanged into every later
 * state.
 */
class WalkthroughVM(
        data: WalkthroughData,
        private val analytics: WalkthroughAnalyticsImpl,
        private val repository: MediaPlayerRouletteImpl
) : ISMviVM<WalkthroughEvent, WalkthroughResult, WalkthroughState, WalkthroughEffect>(
        WalkthroughState(InitialMessage(), data)) {

    override fun eventToResults(events: Observable<WalkthroughEvent>): Observable<ISLce<WalkthroughResult>> {
        // switchMap drops an earlier click's work when a new click arrives, so a completion post
        // still in flight is disposed if the user clicks again.
        val clickResults = events.switchMap { event ->
            when (event) {
                is CtaClickEvent -> {
                    // Reads the current state once, so the next screen is chosen from where the
                    // user is at click time.
                    getViewState()
                            .take(1L)
                            .switchMap { state ->
                                when (val type = state.type) {
                                    is FinalMessage -> {
                                        (repository.client as WalkthroughEndpoint)
                                                .postWalkthroughComplete(WalkthroughPost())
                                                .andThen(Single.just<WalkthroughResult>(FinishedResult()))
                                                .toObservable()
                                    }
                                    is InitialMessage -> Observable.just<WalkthroughResult>(
                                            CtaClickedResult(Step(0))
                                    )
                                    is Step -> {
                                        val stepCount = state.data.steps.size
                                        // The last step leads to the final message. With three
                                        // steps, positions 0, 1 and 2 are shown; a click on
                                        // position 2 gives FinalMessage, and a click on any
                                        // earlier position advances by one.
                                        if (type.position == stepCount - 1) {
                                            Observable.just<WalkthroughResult>(CtaClickedResult(FinalMessage()))
                                        } else {
                                            Observable.just<WalkthroughResult>(CtaClickedResult(Step(type.position + 1)))
                                        }
                                    }
                                }
                            }
                            .map<ISLce<WalkthroughResult>> { ISLce.Content(it) }
                            .onErrorReturn { ISLce.Error(null, it) }
                }
            }
        }

        // Loading is emitted before any click. A failure becomes one Error item for that click,
        // and later clicks still yield results.
        return Observable.concatArray(Observable.just(ISLce.Loading<WalkthroughResult>()), clickResults)
    }

    override fun resultsToEffects(lces: Observable<ISLce<WalkthroughResult>>): Observable<WalkthroughEffect> {
        // Only finishing and errors become effects; a screen change is shown through state alone,
        // and Loading yields nothing.
        return lces.switchMap<WalkthroughEffect> { lce ->
            when (lce) {
                is ISLce.Content -> {
                    when (lce.contentPacket) {
                        is FinishedResult -> {
                            Observable.just(FinishedEffect())
                        }
                        is CtaClickedResult -> {
                            Observable.empty()
                        }
                    }
                }
                is ISLce.Error -> Observable.just(ErrorEffect(lce.throwable))
                else -> Observable.empty()
            }
        }
    }

    /**
     * A screen change replaces the type and keeps the data, while FinishedResult, Loading and
     * Error return the same previous state object.
     */
    override fun updateStateWithResult(previousState: WalkthroughState, newLce: ISLce<WalkthroughResult>): WalkthroughState {
        val state: WalkthroughState
        when (newLce) {
            is ISLce.Content ->
                when (val contentPacket = newLce.contentPacket) {
                    is FinishedResult ->
                        state = previousState
                    is CtaClickedResult ->
                        state = WalkthroughState(
                                contentPacket.type,
                                previousState.data
                        )
                }
            else -> {
                state = previousState
            }
        }

        // Runs on the initial Loading and on each screen change, so a screen's view event is
        // tracked once per appearance.
        if (state === previousState && newLce !is ISLce.Loading) return state
        when (val type = state.type) {
            is FinalMessage -> {
                analytics.analytics.track("applicant.paperwork.shopper_walkthrough.final_message.view_appear")
            }
            is InitialMessage -> {
                analytics.analytics.track("applicant.paperwork.shopper_walkthrough.initial_message.view_appear")
            }
            is Step -> {
                // The zero-based position is sent as a string under the key index, so the first
                // step reports 0.
                analytics.analytics.track("applicant.paperwork.shopper_walkthrough.step.view_appear", "index",
                        type.position.toString())
            }
        }

        return state
    }

}
