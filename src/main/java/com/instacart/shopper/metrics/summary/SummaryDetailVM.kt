/*
 * Turns summary screen events into screen state, loading either the end-of-day summary or a
 * historical summary for a given date. eventToResults splits the event stream by type into load,
 * navigation and clear-error results and merges them into one stream. updateStateWithResult folds
 * each result into the previous SummaryDetailState, starting from the default state handed to
 * MviVM. errorResult maps a Throwable to an Error result whose error spec is given a callback that
 * submits ClearError back into processInput.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.metrics.MetricsRepoImpl
import com.instacart.shopper.metrics.composable.LoadingSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class SummaryDetailVM(
    @Named("is_eod_screen_param") val isEndOfDaySummary: Boolean,
    @Named("date") val date: String?,
    val repo: MetricsRepoImpl
) : MviVM<SummaryDetailEvent, MviResult, SummaryDetailState, MviEffect>(SummaryDetailState()) {

    override fun errorResult(e: Throwable): MviResult {
        return SummaryDetailResult.Error(e.toErrorSpec { processInput(SummaryDetailEvent.ClearError) })
    }

    override fun eventToResults(events: Observable<SummaryDetailEvent>): Observable<MviResult> {

        val loadEvent = events
            .ofType<SummaryDetailEvent.LoadEvent>()
            .switchMap {
                // The historical branch requires a non-null date and throws here otherwise; both
                // repository calls receive processInput so they can send events back into this VM.
                val summary =
                    if (isEndOfDaySummary) repo.getEndOfDaySummary(date, ::processInput) else repo.getHistoricalSummary(
                        date!!,
                        ::processInput
                    )
                summary
                    .toObservable()
                    .map {
                        SummaryDetailResult.LoadResult(it)
                    }
            }

        val navigate = events
            .ofType<SummaryDetailEvent.Navigate>()
            .map {
                SummaryDetailResult.Navigate(it.route)
            }

        val clearErrors = events
            .ofType<SummaryDetailEvent.ClearError>()
            .map {
                // A null error content removes any shown error, and the reducer also marks loading
                // as finished.
                SummaryDetailResult.Error(null)
            }

        return Observable.mergeArray(
            loadEvent,
            navigate,
            clearErrors
        )
    }

    override fun updateStateWithResult(state: SummaryDetailState, result: MviResult): SummaryDetailState {

        // Every result produced here and by errorResult is a SummaryDetailResult; any other
        // MviResult would fail this cast.
        return when (val summaryResult = result as SummaryDetailResult) {
            is SummaryDetailResult.Error -> {
                state.copy(
                    loading = LoadingSpec(false),
                    errorContentSpec = summaryResult.errorContent
                )
            }
            is SummaryDetailResult.LoadResult -> {
                val summary = summaryResult.summary

                state.copy(
                    title = summary.title,
                    loading = LoadingSpec(false),
                    content = summary.specs,
                    topBarActionsSpec = summary.topBarActionsSpec
                )
            }
            is SummaryDetailResult.Navigate -> {
                // Other branches copy the state without touching navigation, so the route stays
                // set until a later Navigate replaces it.
                state.copy(navigation = Navigation(summaryResult.route))
            }
        }
    }
}
