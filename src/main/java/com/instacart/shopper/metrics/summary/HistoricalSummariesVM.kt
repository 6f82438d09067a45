/*
 * Turns screen events into results, turns results into one-off effects, and folds results into
 * HistoricalSummariesState. Back and help clicks become a close effect or a help-center route, and
 * link clicks become a deep-link route. A load event calls the repo's historicalSummaries endpoint
 * and emits Loading first, then either Content or Error. Only load results change state. A failed
 * load does two things: it clears isLoading in state and it emits an ErrorEffect.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.shopper.metrics.MetricsRepoImpl
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.dataOrError
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

class HistoricalSummariesVM(
    val repo: MetricsRepoImpl
) : MviVM<HistoricalSummariesEvent, HistoricalSummariesResult, HistoricalSummariesState, HistoricalSummariesEffect>(
    HistoricalSummariesState()
) {
    /**
     * Each event type is filtered out of the shared stream and mapped on its own; mergeArray
     * passes them on in arrival order.
     */
    override fun eventToResults(shared: Observable<HistoricalSummariesEvent>): Observable<out HistoricalSummariesResult> {
        return Observable.mergeArray(
            shared.ofType(HistoricalSummariesEvent.BackClickEvent::class.java)
                .map { HistoricalSummariesResult.BackClickResult() },
            shared.ofType(HistoricalSummariesEvent.HelpClickEvent::class.java)
                .map { HistoricalSummariesResult.HelpClickResult() },
            shared.ofType(HistoricalSummariesEvent.LoadEvent::class.java)
                .switchMap {
                    // switchMap drops an in-flight request when a newer LoadEvent arrives, so only
                    // the latest load reaches state. onErrorReturn sits after concat, so a request
                    // failure becomes an ISLce.Error value and the inner stream completes normally
                    // instead of erroring.
                    val source = repo.endpoint.historicalSummaries()
                        .dataOrError()
                        .map<ISLce<HistoricalSummaries>> { ISLce.Content(it) }
                    // Emit a loading state before the request result
                    Observable.concat(
                        Observable.just<ISLce<HistoricalSummaries>>(ISLce.Loading()),
                        source.toObservable()
                    )
                        .onErrorReturn { ISLce.Error(throwable = it) }
                        .map { HistoricalSummariesResult.LoadResult(summary = it) }
                },
            shared.ofType(HistoricalSummariesEvent.LinkClickEvent::class.java)
                .map { HistoricalSummariesResult.LinkClickResult(link = it.link) }
        )
    }

    /**
     * Each result maps to zero or one effect. The when has no else branch and is used as the
     * lambda's value, so it must cover every result type.
     */
    override fun resultsToEffects(shared: Observable<HistoricalSummariesResult>): Observable<out HistoricalSummariesEffect> {
        return shared.switchMap { result ->
            when (result) {
                is HistoricalSummariesResult.BackClickResult ->
                    Observable.just(HistoricalSummariesEffect.CloseEffect())
                is HistoricalSummariesResult.HelpClickResult ->
                    Observable.just(
                        HistoricalSummariesEffect.RouteEffect(
                            route = Route.HelpCenter.Screen(
                                "shopper_metrics_historical_summaries",
                                "how_am_i_doing"
                            )
                        )
                    )
                is HistoricalSummariesResult.LoadResult -> {
                    // Only a failed load yields an effect. Loading and Content are left entirely
                    // to state reduction.
                    if (result.summary is ISLce.Error) {
                        Observable.just(HistoricalSummariesEffect.ErrorEffect())
                    } else {
                        Observable.empty()
                    }
                }
                is HistoricalSummariesResult.LinkClickResult ->
                    Observable.just(HistoricalSummariesEffect.RouteEffect(route = Route.DeepLink(result.link)))
            }
        }
    }

    /**
     * Only LoadResult changes state; every click result returns the state unchanged.
     */
    override fun updateStateWithResult(state: HistoricalSummariesState, result: HistoricalSummariesResult): HistoricalSummariesState = with(state) {

        return when (result) {
            is HistoricalSummariesResult.LoadResult -> {
                // Loading only sets isLoading and keeps the previous title and content. Error also
                // keeps them and just clears isLoading.
                when (result.summary) {
                    is ISLce.Loading -> copy(isLoading = true)
                    is ISLce.Content -> {
                        // Content builds a fresh state instead of copying, so earlier content is
                        // replaced. The title is paired with one SummaryContent per summary.
                        val summaries = result.summary.contentPacket.run {
                            title to summaries.map { SummariesContent.SummaryContent(it) }
                        }.run {
                            val (title, content) = this
                            // An empty summaries list becomes a single NoDailySummaries
                            // placeholder with the title kept. For example, 0 summaries gives
                            // content of size 1.
                            if (content.isEmpty()) {
                                title to listOf(SummariesContent.NoDailySummaries())
                            } else {
                                this
                            }
                        }
                        HistoricalSummariesState(
                            title = summaries.first,
                            content = summaries.second,
                            isLoading = false
                        )
                    }
                    is ISLce.Error -> copy(isLoading = false)
                }
            }
            else -> this
        }
    }

}
