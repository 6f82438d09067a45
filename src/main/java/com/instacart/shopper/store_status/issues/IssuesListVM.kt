/*
 * Turns issue-list events into results, then into one-off effects and screen state. A load event
 * starts a fetch for its status, which emits a loading step and then either content or an error,
 * each tagged with the event's refresh flag. A link click logs analytics and becomes a deep-link
 * result. The same results go two ways: errors and clicks become effects, and load steps reshape
 * the row list.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.store_status.Issue
import com.instacart.shopper.store_status.StoreStatusAnalyticsImpl
import com.instacart.shopper.store_status.StoreStatusRepo
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

class IssuesListVM(
    private val repo: StoreStatusRepo,
    private val analytics: StoreStatusAnalyticsImpl
) : MviVM<IssuesListEvent, IssuesListResult, IssuesListState, IssuesListEffect>(
    IssuesListState()
) {

    override fun eventToResults(events: Observable<IssuesListEvent>): Observable<IssuesListResult> {
        // switchMap drops any fetch still running when a new LoadEvent arrives, so only the latest
        // load reaches state. onErrorReturn follows the concat, so a failed fetch ends its inner
        // stream with one Error result and the merged event stream keeps running.
        val loadEventResult = events.ofType(IssuesListEvent.LoadEvent::class.java).switchMap { event ->
            // Emit Loading first, then the loaded issues as Content, or an Error on failure
            Observable.concat<ISLce<List<Issue>>>(
                Observable.just(ISLce.Loading()),
                repo.getIssues(event.status)
                    .map { ISLce.Content(it) }
                    .toObservable()
            )
                .onErrorReturn { ISLce.Error(throwable = it) }
                .map { result -> IssuesListResult.LoadResult(event.isRefreshing, result) }
        }

        val clickEvent = events.ofType(IssuesListEvent.LinkClickEvent::class.java).map { event ->
            analytics.analytics.track(AnalyticsEvent("partner_pick.manager_issues", "issue_click"))
            IssuesListResult.LinkClickResult(event.link)
        }

        return Observable.mergeArray(loadEventResult, clickEvent)
    }

    override fun resultsToEffects(results: Observable<IssuesListResult>): Observable<IssuesListEffect> {
        // Each inner stream here is just or empty and completes at once, so switchMap never cuts
        // off a pending effect.
        return results.switchMap { result ->
            when (result) {
                is IssuesListResult.LoadResult -> {
                    // Only a failed load becomes an effect, carrying the throwable; Loading and
                    // Content are handled in state alone.
                    when (result.issuesLce) {
                        is ISLce.Error -> Observable.just(IssuesListEffect.ErrorEffect(result.issuesLce.throwable))
                        else -> Observable.empty()

                    }
                }
                is IssuesListResult.LinkClickResult -> {
                    Observable.just(IssuesListEffect.RouteEffect(Route.DeepLink(result.link)))
                }
            }
        }
    }

    override fun updateStateWithResult(
        previousState: IssuesListState,
        result: IssuesListResult
    ): IssuesListState {
        // A LinkClickResult leaves state untouched, because navigation is carried only by the
        // RouteEffect.
        return when (result) {
            is IssuesListResult.LoadResult -> {
                // On Loading, isLoading is the negation of isRefreshing, so exactly one indicator
                // is on, and the existing rows stay visible.
                when (result.issuesLce) {
                    is ISLce.Loading -> previousState.copy(
                        isLoading = !result.isRefreshing,
                        isRefreshing = result.isRefreshing
                    )

                    is ISLce.Content -> {
                        // Each issue is followed by a divider, and trailing dividers are then
                        // dropped. For example, [A, B] becomes [A, Div, B, Div], which becomes [A,
                        // Div, B]. An empty result becomes a single NoContent row.
                        val issues = result.issuesLce.contentPacket.flatMap { issue ->
                            listOf(
                                IssuesListContent.IssueContent(issue),
                                IssuesListContent.Divider()
                            )
                        }.dropLastWhile { it is IssuesListContent.Divider }.ifEmpty { listOf(IssuesListContent.NoContent()) }

                        previousState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            content = issues
                        )
                    }

                    is ISLce.Error -> {
                        // If a load fails after rows were shown, those rows are kept. Only an
                        // empty list is replaced by NoContent.
                        val items = previousState.content.ifEmpty {
                            listOf(IssuesListContent.NoContent())
                        }
                        previousState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            content = items
                        )
                    }
                }
            }
            is IssuesListResult.LinkClickResult -> previousState
        }
    }
}
