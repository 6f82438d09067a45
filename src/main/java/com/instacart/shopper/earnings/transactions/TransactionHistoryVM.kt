/*
 * Runs the transaction history screen as an MVI view model: UI events become results, results are
 * reduced into State, and some results also become one-shot effects. Loading a page calls the
 * earnings endpoint for one status, merges the items by id into the matching paid, processing or
 * failed group, and records the last page and whether more remain. A detail load then fills in one
 * item's receipt lines. Invoice downloads take two events: a click stores the invoice data and
 * asks for a destination, then the chosen destination enqueues the download and clears that data.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.transactions.model.ISTransactionHistoryListItem
import com.instacart.shopper.earnings.transactions.model.TransactionHistoryGroup
import java.util.LinkedHashMap
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.earnings.transactions.model.Status
import com.instacart.shopper.earnings.transactions.model.TransactionHistoryGroupView
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.file.downloader.FileDownloadInfo
import com.instacart.shopper.file.downloader.FileDownloadWorkerApiImpl
import com.instacart.shopper.file.downloader.FileDownloadWorkerEnqueueAction
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_transaction_historyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

@JvmName("updatedExpandedOf")
private fun TransactionHistoryGroup.updatedExpanded(id: Long, expanded: Boolean): TransactionHistoryGroup {
    val map = LinkedHashMap(items)
    map[id] = map[id]?.copy(isExpanded = expanded)
    return copy(items = map)
}

/**
 * Merges a loaded page into the group by id: existing keys are replaced in place and new ids are
 * appended, e.g. {1:A, 2:B} plus [B', C] gives {1:A, 2:B', 3:C}. A refreshed item loses any
 * expansion or detail it had, because loaded items arrive collapsed and empty. Within one page, a
 * repeated id keeps its last item. The group is rebuilt through its constructor with false as the
 * second argument rather than copied.
 */
fun TransactionHistoryGroup.copyWithItems(items: List<ISTransactionHistoryListItem>): TransactionHistoryGroup =
    TransactionHistoryGroup(
        LinkedHashMap(this.items.plus(items.associateBy { it.id })),
        false
    )

class TransactionHistoryVM(
    val transactionHistoryApi: TransactionHistoryApiImpl,
    val earningsAnalytics: TaskPlatformRouletteImpl,
    val downloadWorker: FileDownloadWorkerApiImpl,
    @Named("transaction_history_retry_count") val retryScheduler: Scheduler
) : MviVM<Event, Result, State, Effect>(State()), Consumer<Event> {

    // Lets the view model be handed to the list controller as its event consumer; every event
    // enters the MVI input stream through processInput.
    override fun accept(event: Event) {
        processInput(event)
    }

    // Each event type gets its own branch, and the branches are merged. Loads use concatMap, so
    // list requests run one at a time in arrival order, and detail requests do the same. The
    // analytics-only events use switchMap over a single immediate result.
    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        return Observable.mergeArray(
            events.ofType<Event.OnHelpPressed>()
                .map { Result.HelpPressed() },
            events.ofType<Event.OnBackPressed>()
                .map { Result.BackPressed() },
            events.ofType<Event.ExpandTransaction>()
                .map {
                    Result.TransactionExpanded(
                        id = it.id,
                        status = it.status
                    )
                },
            events.ofType<Event.CollapseTransaction>()
                .map { Result.TransactionCollapsed(it.id, it.status) },
            events.ofType<Event.LoadTransactions>()
                .concatMap { event ->
                    earningsAnalytics.track(
                        event = AnalyticsEvent(
                            event = "transaction_history.paginate",
                            properties = mapOf(
                                "status" to event.status.backingValue,
                                "page" to event.page
                            )
                        )
                    )

                    // Requests the page with a fixed size of 50. A null data payload throws at
                    // data!! and goes through the same retry and error path as a network failure.
                    transactionHistoryApi.earningsEndpoint
                        .getTransactionHistory(
                            event.page,
                            50,
                            event.status.backingValue
                        )
                        .map { response -> response.data!! }
                        .toObservable()
                        .flatMapIterable { it }
                        .map {
                            // Every loaded row starts collapsed with no receipt lines or footers;
                            // a TransactionDetail result fills those in later.
                            ISTransactionHistoryListItem(
                                status = event.status.backingValue,
                                id = it.id,
                                isInstantPayout = it.isInstantPayout,
                                destination = it.destination,
                                date = it.date,
                                amount = it.amount,
                                receiptLineItems = emptyList(),
                                isExpanded = false,
                                footers = emptyList()
                            )
                        }
                        .toList()
                        .map {
                            // The page number travels with the result so the reducer can record it
                            // as the last loaded page for this status.
                            Result.Transactions(
                                items = it,
                                status = event.status,
                                page = event.page
                            )
                        }
                        .toObservable()
                        .map<Result> { it as Result.Transactions }
                        .retryExponential(3, 2, scheduler = retryScheduler)
                        .onErrorReturn { e ->
                            // A failure on the failed tab is logged and shown as an empty page
                            if (event.status == Status.FAILED) {
                                // The error is logged through the team logger when a code owner is
                                // set; teamTimberLoggers must hold an entry for that team, or the
                                // !! throws inside the error handler.
                                val team: Team? = Codeowner_sharedshopper_earnings_transaction_historyimpl.CODEOWNER
                                val logger: Logger = if (team != null) {
                                    teamTimberLoggers[team]!!
                                } else {
                                    TimberLogger
                                }
                                logger.e(e, "TransactionHistory: Failed to load failed transactions")
                                // An empty page marks the failed group as exhausted in the
                                // reducer, e.g. a failure on page 2 sets lastFailedPage to 2 and
                                // hasMoreFailedPages to false.
                                Result.Transactions(
                                    items = emptyList(),
                                    status = event.status,
                                    page = event.page
                                )
                            } else {
                                // Processing and paid failures become a cancellable Error effect.
                                // The reducer leaves state untouched for Error, so loading flags
                                // set earlier stay as they were. Catching here ends only this
                                // inner stream, so later load events still run.
                                Result.Error(e, isCancellable = true)
                            }
                        }
                },
            events.ofType<Event.LoadTransactionDetail>()
                .concatMap { event ->
                    transactionHistoryApi.earningsEndpoint
                        .getTransactionHistoryDetail(event.listItem.id)
                        .map { response -> response.data!! }
                        .map<Result> { detail ->
                            if (detail.earningsSection.lineItems.isNotEmptyNorNull()) {
                                // A detail counts as loaded only when its earnings line items pass
                                // isNotEmptyNorNull. Otherwise a DetailLoadError is thrown and
                                // turned below into a non-cancellable Error, the same as a request
                                // failure. Detail loads are not retried.
                                Result.TransactionDetail(
                                    id = event.listItem.id,
                                    status = event.status,
                                    detail = detail
                                )
                            } else {
                                throw DetailLoadError(event.listItem.id, event.status)
                            }
                        }
                        .toObservable()
                        .onErrorResumeNext { e: Throwable ->
                            Observable.just(Result.Error(e, false))
                        }
                },
            events.ofType<Event.TrackExpandTransaction>()
                .switchMap {
                    // Tracking runs as a side effect when the event arrives; the marker result
                    // exists only to raise the matching effect.
                    earningsAnalytics.track(
                        event = AnalyticsEvent(
                            event = "transaction_history.details_tapped",
                            properties = mapOf("transaction_id" to it.id)
                        )
                    )

                    Observable.just(Result.TrackExpandTransaction())
                },
            events.ofType<Event.SetLoading>()
                .map { Result.Loading() },
            events.ofType<Event.LaunchDeepLink>()
                .switchMap {
                    earningsAnalytics.track(
                        event = AnalyticsEvent(
                            event = "transaction_history.deeplink_tapped",
                            properties = mapOf("url" to it.url)
                        )
                    )
                    Observable.just(Result.LaunchDeepLink(it.url))
                },
            events.ofType<Event.LaunchTooltip>()
                .switchMap {
                    earningsAnalytics.track(
                        event = AnalyticsEvent(
                            event = "transaction_history.tooltip_content_tapped",
                            properties = mapOf("title" to it.title)
                        )
                    )
                    // The title is passed into the result, and the effect mapping reads the
                    // result's url property to build the tooltip effect.
                    Observable.just(Result.LaunchTooltip(it.title))
                },
            events.ofType<Event.InvoiceDownload>()
                .withLatestFrom(viewState) { event, state -> event to state }
                .flatMap { (event, state) ->
                    when (event) {
                        is Event.InvoiceDownload.OnClick -> {

                            // withLatestFrom pairs each invoice event with the newest view state
                            // and drops events that arrive before viewState has emitted. A click
                            // is tracked and then asks for a destination picker; the reducer
                            // stores the invoice data from this result so that a later
                            // DownloadToLocation can use it.
                            earningsAnalytics.track(
                                AnalyticsEvent(
                                    event = "transaction_history.download_invoice_tapped",
                                    properties = mapOf("transaction_id" to event.transactionId)
                                )
                            )

                            // The suggested filename comes from the id, e.g. transaction 42 gives
                            // transaction_42.csv.
                            Observable.just(
                                Result.LaunchInvoiceDestinationPicker(
                                    transactionId = event.transactionId,
                                    filename = "transaction_${event.transactionId}.csv",
                                    url = event.url
                                )
                            )
                        }

                        is Event.InvoiceDownload.DownloadToLocation -> {
                            val transactionInvoiceData = state.transactionInvoiceData

                            // Without stored invoice data, either because there was no earlier
                            // click or the data was already cleared, a chosen destination produces
                            // no result.
                            if (transactionInvoiceData == null) {
                                Observable.empty<Result>()
                            } else {
                                Observable.just(ISOptional(event.destination))
                                    .mapNotNull()
                                    .flatMapCompletable {
                                        // The download is enqueued through the worker action.
                                        // ResetInvoiceData is emitted only after that action
                                        // finishes without throwing, and it clears the pending
                                        // invoice data.
                                        Completable.fromAction(FileDownloadWorkerEnqueueAction(
                                            downloadWorker,
                                            FileDownloadInfo(
                                                signedUrl = transactionInvoiceData.url,
                                                destination = it,
                                                fileName = transactionInvoiceData.filename
                                            )
                                        ))
                                    }
                                    .andThen(Single.just(Result.ResetInvoiceData))
                                    .toObservable()
                            }
                        }
                    }
                },
        )
    }

    // Only results that need a one-shot reaction become effects. Expansion, page, detail and reset
    // results change state only, while Loading and LaunchInvoiceDestinationPicker do both; the
    // picker effect carries only the filename.
    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return Observable.mergeArray(
            results.ofType<Result.HelpPressed>()
                .map { Effect.HelpPressed() },
            results.ofType<Result.BackPressed>()
                .map { Effect.BackPressed() },
            results.ofType<Result.TrackExpandTransaction>()
                .map { Effect.TrackExpandTransaction() },
            results.ofType<Result.Loading>()
                .map { Effect.Loading() },
            results.ofType<Result.LaunchDeepLink>()
                .map { Effect.LaunchDeepLink(it.url) },
            results.ofType<Result.LaunchTooltip>()
                .map { Effect.LaunchTooltip(it.url) },
            results.ofType<Result.LaunchInvoiceDestinationPicker>()
                .map { Effect.LaunchInvoiceDestinationPicker(it.filename) },
            results.ofType<Result.Error>()
                .map { Effect.Error(it.e, it.isCancellable) }
        )
    }

    // Pure reducer: each result yields a new State by copying. Any result not matched here, such
    // as Error or the navigation and tracking results, returns the state as is. Loading marks all
    // three groups at once, and the list shows only its loading row until every group's loading
    // flag is cleared.
    override fun updateStateWithResult(state: State, result: Result): State {
        return when (result) {
            is Result.TransactionExpanded -> {
                state.toggleExpansionState(
                    action = result,
                    expanded = true
                )
            }

            is Result.TransactionCollapsed -> {
                state.toggleExpansionState(
                    action = result,
                    expanded = false
                )
            }

            is Result.Transactions -> {
                val group = state.group
                val status = result.status
                val page = result.page
                val list = result.items

                // Only the group matching the page's status takes the new items; the other two
                // groups are reused unchanged.
                val processing = when (status) {
                    Status.PROCESSING -> group.processing.copyWithItems(list)
                    else -> group.processing
                }

                val paid = when (status) {
                    Status.PAID -> group.paid.copyWithItems(list)
                    else -> group.paid
                }

                val failed = when (status) {
                    Status.FAILED -> group.failed.copyWithItems(list)
                    else -> group.failed
                }

                // Page bookkeeping follows the same status: the last page becomes this page, and
                // more pages are assumed while the page is non-empty. For example, a PAID page 4
                // with no items sets lastPaidPage to 4 and hasMorePaidPages to false, which stops
                // the controller's pagination.
                state.copy(
                    group = TransactionHistoryGroupView(
                        processing = processing,
                        paid = paid,
                        failed = failed
                    ),
                    lastProcessingPage = when (status) {
                        Status.PROCESSING -> page
                        else -> state.lastProcessingPage
                    },
                    hasMoreProcessingPages = when (status) {
                        Status.PROCESSING -> list.isNotEmpty()
                        else -> state.hasMoreProcessingPages
                    },
                    lastPaidPage = when (status) {
                        Status.PAID -> page
                        else -> state.lastPaidPage
                    },
                    hasMorePaidPages = when (status) {
                        Status.PAID -> list.isNotEmpty()
                        else -> state.hasMorePaidPages
                    },
                    lastFailedPage = when (status) {
                        Status.FAILED -> page
                        else -> state.lastFailedPage
                    },
                    hasMoreFailedPages = when (status) {
                        Status.FAILED -> list.isNotEmpty()
                        else -> state.hasMoreFailedPages
                    }
                )
            }

            is Result.TransactionDetail -> {
                val group = state.group

                // Picks the map of the group named by the result's status; the when has no else
                // branch, so these three are the only statuses. If the id is in that map, a copy
                // gets the item with its receipt line items and footers, with null lists becoming
                // empty. If the id is not there, the map is copied unchanged.
                val mapWithExtraDetails = (when (result.status) {
                    Status.PROCESSING -> group.processing
                    Status.PAID -> group.paid
                    Status.FAILED -> group.failed
                }.items.let { map ->
                    map[result.id]?.let { listItem ->
                        LinkedHashMap(map).apply {
                            this[result.id] = listItem.copy(
                                receiptLineItems = result.detail.earningsSection.lineItems.orEmpty(),
                                footers = result.detail.earningsSection.richTextSectionFooters.orEmpty()
                            )
                        }
                    } ?: LinkedHashMap(map)
                })

                // Writes the updated map back into the same status group, leaving the other groups
                // and all page fields as they were.
                state.copy(
                    group = when (result.status) {
                        Status.PROCESSING -> group.copy(
                            processing = group.processing.copy(items = mapWithExtraDetails)
                        )

                        Status.PAID -> group.copy(
                            paid = group.paid.copy(items = mapWithExtraDetails)
                        )

                        Status.FAILED -> group.copy(
                            failed = group.failed.copy(items = mapWithExtraDetails)
                        )
                    }
                )
            }
            is Result.LaunchInvoiceDestinationPicker -> {
                // Holds the invoice to download until the user picks a destination; a second click
                // before that replaces it.
                state.copy(
                    transactionInvoiceData = TransactionInvoiceData(
                        transactionId = result.transactionId,
                        url = result.url,
                        filename = result.filename,
                    )
                )
            }
            Result.ResetInvoiceData -> {
                // Cleared once the download is enqueued, so a repeated DownloadToLocation finds
                // nothing and does nothing.
                state.copy(transactionInvoiceData = null)
            }
            is Result.Loading -> state.copy(
                group = TransactionHistoryGroupView(
                    processing = state.group.processing.copy(loading = true),
                    paid = state.group.paid.copy(loading = true),
                    failed = state.group.failed.copy(loading = true),
                )
            )
            else -> state
        }
    }

    companion object {
        /**
         * Rewrites only the group named by the action's status, setting isExpanded on the matching
         * id; expand and collapse results both take this path.
         */
        private fun State.toggleExpansionState(
            action: Result.TransactionAction,
            expanded: Boolean
        ): State {
            return copy(
                group = group.run {
                    when (action.status) {
                        Status.PROCESSING -> copy(
                            processing = updatedExpanded(
                                item = processing,
                                id = action.id,
                                expanded = expanded,
                            )
                        )
                        Status.PAID -> copy(
                            paid = updatedExpanded(
                                item = paid,
                                id = action.id,
                                expanded = expanded,
                            )
                        )
                        Status.FAILED -> copy(
                            failed = updatedExpanded(
                                item = failed,
                                id = action.id,
                                expanded = expanded,
                            )
                        )
                    }
                }
            )
        }
    }
}

/**
 * Rebuilds the group's map with the matching entry's isExpanded replaced. mapValues keeps the key
 * order, and an unknown id changes nothing and adds no entry. Other expanded rows stay expanded,
 * so several rows can be open at once.
 */
private fun updatedExpanded(
    item: TransactionHistoryGroup,
    id: Long,
    expanded: Boolean,
): TransactionHistoryGroup {
    return item.copy(
        items = LinkedHashMap(
            item.items.mapValues {
                if (it.key == id) {
                    it.value.copy(isExpanded = expanded)
                } else {
                    it.value
                }
            }
        )
    )
}
