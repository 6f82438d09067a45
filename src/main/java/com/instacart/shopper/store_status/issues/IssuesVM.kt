/*
 * Backs a two-tab issues screen, active then resolved, with an issue count on each tab. An observe
 * event subscribes to both live repo streams together, and every emission rebuilds the tabs with
 * fresh counts. A tab select event logs analytics using the tab's tag and stores the chosen
 * position. It emits no effects. It starts with zero counts and the tab picked by the given
 * status.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store_status.IssueStatus
import com.instacart.shopper.store_status.StoreStatusAnalyticsImpl
import com.instacart.shopper.store_status.StoreStatusRepo
import io.reactivex.rxjava3.core.Observable

/**
 * The starting selectedTab is status.ordinal. That index matches the tab list only while
 * IssueStatus declares ACTIVE before RESOLVED, as createTabs orders them.
 */
class IssuesVM(
    status: IssueStatus,
    private val repo: StoreStatusRepo,
    private val analytics: StoreStatusAnalyticsImpl
) : MviVM<IssuesEvent, IssuesResult, IssuesState, Nothing>(
    IssuesState(
        tabs = createTabs(0, 0),
        selectedTab = status.ordinal
    )
) {

    override fun eventToResults(events: Observable<IssuesEvent>): Observable<IssuesResult> {
        val observeIssues = events.ofType(IssuesEvent.ObserveIssuesEvent::class.java).switchMap {
            // combineLatest waits until both streams have emitted once, then emits on each later
            // change to either. A repeated observe event resubscribes both.
            Observable.combineLatest(
                repo.observeIssues(IssueStatus.ACTIVE),
                repo.observeIssues(IssueStatus.RESOLVED),
                { active, resolved ->
                    IssuesResult.ObserveIssuesResult(active, resolved)
                }
            )
        }
        val tabSelected = events.ofType(IssuesEvent.TabSelectEvent::class.java).map {
            // The tab's tag is used as the analytics action, for example "active" or "archived".
            analytics.analytics.track(AnalyticsEvent("partner_pick.manager_issues", it.tabTag))
            IssuesResult.TabSelectResult(it.position)
        }

        return Observable.mergeArray(observeIssues, tabSelected)
    }

    override fun updateStateWithResult(
        previousState: IssuesState,
        result: IssuesResult
    ): IssuesState {
        return when (result) {
            is IssuesResult.ObserveIssuesResult -> {
                // Only the counts change; the selected tab is kept.
                previousState.copy(tabs = createTabs(
                    activeCount = result.activeIssues.size,
                    resolvedCount = result.resolvedIssues.size
                ))
            }
            is IssuesResult.TabSelectResult -> {
                // The position is stored as given, with no range check against the tab list.
                previousState.copy(selectedTab = result.position)
            }
        }
    }

    private companion object {
        /**
         * Always builds the same two tabs in fixed order; only the counts vary.
         */
        fun createTabs(activeCount: Int, resolvedCount: Int) = listOf(
            IssueTab(
                title = R.string.active_tab,
                count = activeCount,
                status = IssueStatus.ACTIVE,
                tag = "active"
            ),
            IssueTab(
                title = R.string.archived_tab,
                count = resolvedCount,
                status = IssueStatus.RESOLVED,
                tag = "archived"
            )
        ).filterNotNull()
    }
}
