/*
 * Drives the batch info screen as an MVI view model. Incoming events are turned into results by
 * eventToResults, each result is folded into BatchInfoState by updateStateWithResult, and
 * resultsToEffects passes Effect results on as one-shot effects. Loading goes through
 * getBatchInfo, which is built from the factory with processInput so it can feed events back into
 * this view model. Each error is stored as an ErrorContentSpec whose action sends ClearError, and
 * on a load failure also a delayed LoadScreen, back through processInput.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ext.toEmpty
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit

/**
 * The computation scheduler is injected so the retry delay below runs on a scheduler the caller
 * chooses.
 */
internal class BatchInfoVM(
    factory: GetBatchInfo.Factory,
    val computationScheduler: Scheduler,
    val analyticsApi: AnalyticsApi
) : MviVM<BatchInfoEvent, BatchInfoResult, BatchInfoState, BatchInfoEffect>(BatchInfoState()) {

    /**
     * The factory gets a reference to processInput. The resulting getBatchInfo is called once per
     * LoadScreen event below.
     */
    private val getBatchInfo = factory.create(::processInput)

    /**
     * This is the generic fallback error. Its action only sends ClearError, which maps to
     * ErrorContentResult(null) and removes the error from state without reloading.
     */
    override fun errorResult(e: Throwable): BatchInfoResult {
        return BatchInfoResult.ErrorContentResult(ErrorContentSpec(e) {
            processInput(BatchInfoEvent.ClearError())
        })
    }

    override fun eventToResults(events: Observable<BatchInfoEvent>): Observable<out BatchInfoResult> {
        // Each event type is routed to its own result. The branches are merged, so results from
        // different event types interleave in arrival order.
        return Observable.mergeArray(
            events.ofType<BatchInfoEvent.LoadScreen>()
                .switchMap { event ->
                    (if (event.withDelay) {
                        // A delayed load waits two seconds before getBatchInfo is called.
                        // getBatchInfo is deferred, so it is only invoked after the timer
                        // completes. Because of switchMap, a newer LoadScreen event disposes any
                        // pending timer or in-flight load, so only the latest request reaches
                        // state.
                        Completable.timer(2, TimeUnit.SECONDS, computationScheduler)
                    } else {
                        Completable.complete()
                    })
                        .andThen(Observable.defer { getBatchInfo() })
                        .map<BatchInfoResult> {
                            BatchInfoResult.LoadScreen(it)
                        }
                        .onErrorReturn {
                            // The error is caught inside switchMap, so a failed load becomes a
                            // result instead of ending the whole event stream. Its action clears
                            // the error and then retries with the two-second delay.
                            BatchInfoResult.ErrorContentResult(ErrorContentSpec(
                                e = it,
                                function = {
                                    processInput(BatchInfoEvent.ClearError())
                                    processInput(BatchInfoEvent.LoadScreen(withDelay = true))
                                },
                            ))
                        }
                },
            events.ofType<BatchInfoEvent.Navigate>()
                .map { BatchInfoResult.Effect(BatchInfoEffect.Navigate(it.route)) },
            events.ofType<BatchInfoEvent.ToggleSection>()
                .map { BatchInfoResult.ToggleSection(it.index) },
            events.ofType<BatchInfoEvent.ShowError>()
                .map {
                    // Unlike a load failure, an error shown this way only offers clearing, with no
                    // reload.
                    val throwable = it.throwable
                    BatchInfoResult.ErrorContentResult(ErrorContentSpec(throwable) {
                        processInput(BatchInfoEvent.ClearError())
                    })
                },
            events.ofType<BatchInfoEvent.ClearError>()
                .map { BatchInfoResult.ErrorContentResult(null) },
            events.ofType<BatchInfoEvent.OrderItemPillClicked>()
                .map { BatchInfoResult.OrderItemPillClicked(it.key) },
            events.ofType<BatchInfoEvent.TrackAnalytics>()
                .doOnNext { analyticsApi.track(it.event) }
                .toEmpty()
        )
    }

    /**
     * Only Effect results, which currently come from Navigate events, are emitted as effects.
     * Every other result type affects state only.
     */
    override fun resultsToEffects(
        results: Observable<BatchInfoResult>,
    ): Observable<out BatchInfoEffect> {
        val effectResults = results.ofType<BatchInfoResult.Effect>()
        return Observable.mergeArray(
            effectResults.map { it.effect }
        )
    }

    override fun updateStateWithResult(
        state: BatchInfoState,
        result: BatchInfoResult,
    ): BatchInfoState {
        // An Effect result returns the state unchanged, because navigation is delivered through
        // resultsToEffects instead.
        return when (result) {
            is BatchInfoResult.Effect -> state
            is BatchInfoResult.LoadScreen -> {
                // The loaded info replaces batchInfo wholesale, so any section or pill expansion
                // toggled earlier is lost on reload.
                state.copy(batchInfo = result.batchInfo)
            }

            is BatchInfoResult.ToggleSection -> {
                // This flips isExpanded only on the section at result.index. For example, with two
                // collapsed sections, index 0 expands the first section and index 5 changes
                // nothing. If batchInfo is not sectioned, it is left as it is.
                state.copy(
                    batchInfo = when (val batchInfo = state.batchInfo) {
                        is BatchInfo.SectionedBatchInfo -> batchInfo.copy(
                            sections = batchInfo.sections.mapIndexed { index, section ->
                                when (index) {
                                    result.index -> section.copy(
                                        header = section.header.copy(
                                            isExpanded = !section.header.isExpanded
                                        )
                                    )

                                    else -> section
                                }
                            }
                        )
                        else -> batchInfo
                    }
                )
            }

            is BatchInfoResult.ErrorContentResult -> state.copy(
                errorContentSpec = result.errorContentSpec
            )

            is BatchInfoResult.OrderItemPillClicked -> state.copy(
                batchInfo = when (val batchInfo = state.batchInfo) {
                    is BatchInfo.SectionedBatchInfo -> batchInfo.copy(
                        sections = batchInfo.sections.map { section ->
                            section.copy(items = section.items.map { item ->
                                when (item) {
                                    is BatchInfo.SectionedBatchInfo.Section.Item.OrderItems -> item.copy(
                                        orderItems = item.orderItems.map { orderItem ->
                                            when (orderItem.key) {
                                                // Every order item in every section whose key
                                                // matches is affected, so duplicate keys all toggle
                                                // together. Only ExpandablePill features flip, and
                                                // other optional features and non-matching items
                                                // stay untouched.
                                                result.key -> orderItem.copy(
                                                    fulfillmentItemSpec = orderItem.fulfillmentItemSpec.copy(
                                                        optionalFeatures = orderItem.fulfillmentItemSpec.optionalFeatures.map {
                                                                optionalFeature ->
                                                            when (optionalFeature) {
                                                                is OptionalFeature.ExpandablePill -> {
                                                                    // A new ExpandablePill is built around the copied
                                                                    // spec because the pill's spec field is replaced
                                                                    // rather than changed in place.
                                                                    OptionalFeature.ExpandablePill(
                                                                        optionalFeature.spec.copy(
                                                                            isExpanded = !optionalFeature.spec.isExpanded
                                                                        )
                                                                    )
                                                                }

                                                                else -> optionalFeature
                                                            }
                                                        }
                                                    )
                                                )

                                                else -> orderItem
                                            }
                                        }
                                    )
                                    else -> item
                                }
                            })
                        }
                    )
                    else -> batchInfo
                }
            )
        }
    }
}
