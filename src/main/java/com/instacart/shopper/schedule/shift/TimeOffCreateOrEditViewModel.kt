/*
 * Turns screen events for creating or editing a time-off request into a stream of view states,
 * plus one-off effects. Events from the relay are shared across three branches: Refresh loads the
 * request, Save sends dates to the backend, and Edit changes a date locally. Each branch emits
 * results, and a scan folds them into ViewStateImpl. Each state is also stored in lastViewState so
 * that Save can read the dates the user picked. The chain starts on the first subscriber, is
 * replayed to later ones, and is disposed in onCleared.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.instacart.rx.CacheRelay
import com.instacart.shopper.data.availability.TimeBlock
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.models.TimeOffRequestData
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Named

/**
 * A null requestId means create mode and a non-null one means edit mode; it picks the load call,
 * the save call and the button text.
 */
class TimeOffCreateOrEditViewModel(
    internal val res: Resources,
    @Named("requestId") internal val requestId: Long?,
    private val endpoint: TimeOffEndpointWrapper
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val events = PublishRelay.create<Event>()
    /**
     * Written in doOnNext after every reduction. A Save that runs before any state exists finds
     * null, so it fails and becomes an error result.
     */
    private var lastViewState: ViewStateImpl? = null

    /**
     * Saved toasts and errors are pushed here from inside the reducer, so they stay out of the
     * replayed state.
     */
    val viewEffects = CacheRelay.create<Effect>()
    val viewState: Observable<ViewState>

    init {
        // startWithItem makes the first subscription trigger a load without the UI sending
        // Refresh. publish lets the three ofType branches share one subscription to the events.
        viewState = events
            .startWithItem(Event.Refresh)
            .publish { o ->
                // request is built once and resubscribed on every refresh
                val timeOffRequestData = requestId?.let { endpoint.endpoint.getTimeOffRequestData(it) }
                    ?: endpoint.endpoint.getTimeOffRequestData()
                // switchMap drops an in-flight load when a new Refresh arrives. Each load emits a
                // loading result first and then the data. onErrorReturn turns a failure, including
                // a null from dataOrError hitting !!, into an error result, so the outer stream
                // keeps running.
                val loadResults: Observable<Result.Load> = o.ofType(Event.Refresh::class.java).switchMap {
                    Observable.concatArray(
                        Observable.just(Result.Load(isLoading = true)),
                        timeOffRequestData
                            .map { dataOrError(it)!! }
                            .toObservable()
                            .map { Result.Load(it, isLoading = false) }
                    ).onErrorReturn { Result.Load(isLoading = false, error = it) }
                }

                // fromSupplier reads lastViewState when the save starts, not when the chain is
                // built. Because onErrorReturn sits inside switchMap, a failed save still lets
                // later Save events run.
                val saveResults: Observable<Result.Save> = o.ofType(Event.Save::class.java).switchMap {
                    Observable.fromSupplier {
                        // create block from vs data (set by user edits/picks)
                        val vs = lastViewState
                        // Both dates must be set. A loaded request that is missing either one
                        // fails here.
                        if (vs?.startDate != null && vs.endDate != null) {
                            TimeBlock(vs.startDate!!, vs.endDate!!)
                        } else {
                            val e = IllegalStateException("No date to save: $vs")
                            // report through the owning team's logger before failing
                            val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
                            // The team logger is used when a codeowner is set; otherwise the
                            // shared TimberLogger is used.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.a(e, null)
                            throw e
                        }
                    }.map {
                        // map block for backend, depending on edit or create
                        val json = endpoint.timeBlockJsonMapper(it)
                        // Edit mode updates the existing request by id, and create mode posts a
                        // new one from the same JSON.
                        requestId
                            ?.let { endpoint.endpoint.updateTimeOffRequest(it, json) }
                            ?: endpoint.endpoint.createTimeOffRequest(json)
                    }.switchMap {
                        // execute
                        Observable.concatArray(
                            Observable.just(Result.Save(isLoading = true)),
                            it.map { dataOrError(it) }.toObservable().map { message -> Result.Save(message.message, isLoading = false) }
                        )
                    }.onErrorReturn {
                        // error
                        Result.Save(isLoading = false, error = it)
                    }
                }

                // Date edits map one-to-one into results without any network call.
                val editResults = o.ofType(Event.Edit::class.java).map { when(it) {
                    is Event.Edit.EditStartDate -> Result.Edit.EditStartDate(it.date)
                    is Event.Edit.EditEndDate -> Result.Edit.EditEndDate(it.date)
                }}

                Observable.merge(loadResults, saveResults, editResults)

            }.run {
                val newButtonText = requestId?.let { res.getString(R.string.save_changes) }
                    ?: res.getString(R.string.submit_request)

                // The seed state carries only the button text. In a Load, the data is null while
                // loading, so the loading emission resets title and description to "" and all four
                // dates to null. A later Load then fills both the shown dates and the backend
                // dates.
                scan(ViewStateImpl(saveButtonText = newButtonText)) { lastState, result ->
                    when(result) {
                        is Result.Load -> lastState.copy(
                            isLoading = result.isLoading,
                            error = result.error,
                            title = result.data?.title ?: "",
                            description = result.data?.description ?: "",
                            startDate = result.data?.startsAt,
                            endDate = result.data?.endsAt,
                            backendStartDate = result.data?.startsAt,
                            backendEndDate = result.data?.endsAt
                        )
                        is Result.Save -> {
                            // A save error goes out only as an effect. Only isLoading is copied
                            // into the state, so state.error keeps reflecting load errors.
                            result.error?.let { viewEffects.accept(Effect.Error(it)) }
                            if (result.isSuccess) {
                                // Falls back to a generic saved message when the backend returns
                                // none.
                                viewEffects.accept(Effect.Saved(result.successMessage
                                    ?: res.getString((R.string.changes_saved))))
                            }
                            lastState.copy(isLoading = result.isLoading)
                        }
                        is Result.Edit.EditStartDate -> lastState.copy(startDate = result.date)
                        is Result.Edit.EditEndDate -> lastState.copy(endDate = result.date)
                    }
                }
            }.doOnNext {
                lastViewState = it
            }.cast(ViewState::class.java)
            .replay().autoConnect(1) { d -> disposables.add(d) }
    }

    /**
     * Disposing the autoConnect subscription stops the shared chain.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        interface ViewState {
            val title: String
            val description: String
            val startDate: Date?
            val endDate: Date?
            val isSaveEnabled: Boolean
            val saveButtonText: String
            val isLoading: Boolean
            val error: Throwable?
        }

        /**
         * backendStartDate and backendEndDate keep the loaded dates so that user edits can be
         * detected.
         */
        data class ViewStateImpl(
            override val title: String = "",
            override val description: String = "",
            override val startDate: Date? = null,
            override val endDate: Date? = null,
            override val saveButtonText: String = "",
            override val isLoading: Boolean = false,
            override val error: Throwable? = null,
            val backendStartDate: Date? = null,
            val backendEndDate: Date? = null
        ) : ViewState {
            /**
             * Date inequality compares time values. For example, with loaded dates 1–5, picking
             * start 2 enables Save, and picking start 1 again disables it.
             */
            override val isSaveEnabled: Boolean
                get() = !isLoading
                    && error == null
                    && startDate != null
                    && endDate != null
                    && (startDate != backendStartDate || endDate != backendEndDate)
        }

        sealed class Effect {
            class Saved(val toast: String) : Effect()
            class Error(val error: Throwable) : Effect()
        }

        sealed class Event {
            object Refresh : Event()
            object Save : Event()
            sealed class Edit : Event() {
                class EditStartDate(val date: Date) : Edit()
                class EditEndDate(val date: Date) : Edit()
            }
        }

        /**
         * These are internal reducer inputs that are never exposed to the view.
         */
        private sealed class Result {
            data class Load(
                val data: TimeOffRequestData? = null,
                val isLoading: Boolean,
                val error: Throwable? = null
            ) : Result()
            data class Save(
                val successMessage: String? = null,
                val isLoading: Boolean,
                val error: Throwable? = null
            ) : Result() {
                /**
                 * This is computed once at construction, so the loading emission is never counted
                 * as a success.
                 */
                val isSuccess: Boolean = !isLoading && error == null
            }
            sealed class Edit : Result() {
                class EditStartDate(val date: Date) : Edit()
                class EditEndDate(val date: Date) : Edit()
            }
        }
    }
}
