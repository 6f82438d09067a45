/*
 * Loads the time-off page from ShiftEndpoint and turns it into an ordered list of TimeOffStatusRow
 * values, published as an ISLce stream of loading, content or error states. Each Unit pushed into
 * input restarts the load and cancels one still in flight. The stream is replayed and connects on
 * the first subscriber. That connection is kept in disposables until onCleared disposes it.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.R as DesignR
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.schedule.deeplinks.TimeOffCreateOrEditRoute
import com.instacart.shopper.schedule.deeplinks.TimeOffDeleteOrEditRoute
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISLce
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TimeOffStatusViewModel(res: Resources, endpoint: ShiftEndpoint) : ViewModel() {
    /**
     * Each Unit starts a reload, and startWithItem in init adds the first load without any push.
     */
    internal val input = PublishRelay.create<Unit>()
    /**
     * Replays all states emitted so far to each new subscriber, so a view that resubscribes after
     * recreation gets the current state.
     */
    val viewState: Observable<ISLce<out List<TimeOffStatusRow>>>
    val disposables = CompositeDisposable()

    init {
        // onErrorReturn sits inside switchMap, so a failed load ends only that inner stream, and a
        // later input still triggers a new load.
        viewState = input.startWithItem(Unit)
            .switchMap { _ ->
                // Loading first, then the page content; any error becomes an error state.
                Observable.concat<ISLce<List<TimeOffStatusRow>>>(
                    Observable.just(ISLce.Loading()),
                    endpoint.getTimeOffPage()
                        .dataOrError()
                        .map { page ->
                            val rows = mutableListOf<TimeOffStatusRow>()

                            // Rows come out in a fixed order: time-off summary, upcoming entries,
                            // the request row, then the sick-day summary. For a page with neither
                            // card, only the request row remains.
                            page.timeOffCard?.apply {
                                summary?.apply {
                                    rows.add(
                                        rowWithInfo(this, DesignR.dimen.ds_space_4pt, TMRow.RowDividerPlacement.BOTTOM)
                                    )
                                }

                                // Each upcoming entry gets a chevron and a route only when it is
                                // editable, so a non-editable entry renders as a plain row that
                                // does nothing on tap.
                                upcoming?.forEach { row ->
                                    val rowData = RowDataImpl(
                                        startLabel2 = row.title,
                                        styles = RowData.LabelStyles(
                                            startLabel2 = DesignR.style.ds_body_medium_2
                                        ),
                                        endImage1 = CoreUiR.drawable.ic_chevron_right_grey_24dp.takeIf { row.editable },
                                        endLabel1 = row.endLabel
                                    )
                                    // An editable entry that lacks a title or editDescription gets
                                    // no route; an exception with the row text goes to the logger
                                    // instead of failing the whole page.
                                    val route = row.takeIf { it.editable }?.let {
                                        val title = row.title
                                        val editDescription = row.editDescription
                                        if (title != null && editDescription != null) {
                                            TimeOffDeleteOrEditRoute(
                                                path = "schedule/time_off_delete_or_edit",
                                                extras = listOf(
                                                    "REQUEST_ID_INTENT_KEY" to row.id.toString(),
                                                    "HEADER_INTENT_KEY" to title,
                                                    "SUBHEADER_INTENT_KEY" to editDescription
                                                )
                                            )
                                        } else {
                                            val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
                                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                            logger.a(IllegalStateException("Missing data for upcoming time-off row: $row"), null)
                                            null
                                        }
                                    }
                                    rows.add(
                                        TimeOffStatusRow(
                                            rowData = rowData,
                                            route = route
                                        )
                                    )
                                }
                            }

                            // This row is always added, even when both cards are missing, and it
                            // opens TimeOffCreateOrEditRoute with a null argument. Its TOP divider
                            // separates it from the time-off rows above.
                            rows.add(
                                TimeOffStatusRow(
                                    rowData = RowDataImpl(
                                        startLabel1 = res.getString(R.string.request_time_off),
                                        dividerPlacement = TMRow.RowDividerPlacement.TOP,
                                        styles = RowData.LabelStyles(
                                            startLabel1 = DesignR.style.ds_body_large_1_interactive_primary
                                        )
                                    ),
                                    route = TimeOffCreateOrEditRoute(null)
                                )
                            )

                            // The sick-day summary uses 20pt padding and no divider, unlike the
                            // 4pt padding and bottom divider of the time-off summary.
                            page.sickDaysCard?.apply {
                                summary?.apply {
                                    rows.add(
                                        rowWithInfo(this, DesignR.dimen.ds_space_20pt, TMRow.RowDividerPlacement.NONE)
                                    )
                                }
                            }

                            rows
                        }
                        .map { rows -> ISLce.Content<List<TimeOffStatusRow>>(rows) }
                        .toObservable()
                ).onErrorReturn { ISLce.Error(error = it) }
            }
            .replay()
            .autoConnect(1) { disposables.add(it) }
    }

    /**
     * Disposing ends the replay connection and any request still in flight.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Builds a new TimeOffStatusViewModel for any requested class, so the unchecked cast holds
     * only when the requested class is TimeOffStatusViewModel.
     */
    internal class Factory(
        private val res: Resources,
        private val endpoint: ShiftEndpoint,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TimeOffStatusViewModel(res, endpoint) as T
    }
}
