/*
 * Drives the cycle count report screen by turning user events and repository reads into results,
 * then folding those results into CycleCountReportState. Two user events lead to navigation or
 * error effects. The session's item and its inventory totals are fetched as soon as the result
 * stream is subscribed, with no event needed. Every result goes through the same reducer, and only
 * EffectResult results also reach the effect stream.
 */
package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.shopper.automate.cyclecounts.api.CycleCountRepo
import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.meta.OmegaMetaWithCancellationDetails
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.RpcException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Maybes
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class CycleCountReportVM(
    @Named("cycle_count_session_id") val cycleCountSessionId: Long,
    val cycleCountSessionRepo: CycleCountSessionRepoImpl,
    val cycleCountRepo: CycleCountRepo,
    val omegaStateTransitioner: OmegaStateTransitioner
) : MviVM<MviEvent, CycleCountReportResult, CycleCountReportState, MviEffect>(CycleCountReportState()) {

    /**
     * A thrown error becomes an Error effect wrapped in a result, so the reducer clears isLoading
     * for it as well.
     */
    override fun errorResult(e: Throwable): CycleCountReportResult =
        CycleCountReportResult.EffectResult(CycleCountReportEffect.Error(e))

    override fun eventToResults(events: Observable<MviEvent>): Observable<out CycleCountReportResult> {
        // The merged sources run at the same time, and their results are interleaved in the order
        // they arrive.
        val externalEvents = Observable.merge(
            events
                .ofType<CycleCountReportEvent.GoToDashboard>()
                .map { CycleCountReportResult.EffectResult(CycleCountReportEffect.GoTo(Route.Home())) },

            events
                .ofType<CycleCountReportEvent.StartAnotherCycleCount>()
                .switchMap {
                    // switchMap drops a request that is still pending when the event comes again,
                    // so only the latest tap can navigate.
                    cycleCountRepo.startAnotherCycleCount()
                        .map<CycleCountReportResult> {
                            CycleCountReportResult.EffectResult(
                                CycleCountReportEffect.GoTo(it)
                            )
                        }
                        .onErrorReturn { error ->
                            if (error is RpcException && error.error?.code == "no_next_cycle_count_item") {
                                // A no_next_cycle_count_item RPC error shows its own error, using
                                // the server's title and message or empty strings when they are
                                // missing. Because onErrorReturn turns failures into results, the
                                // merged stream keeps running.
                                CycleCountReportResult.EffectResult(
                                    CycleCountReportEffect.StowAnotherError(
                                        title = error.error?.title ?: "",
                                        message = error.error?.message ?: ""
                                    )
                                )
                            } else {
                                // Any other failure, including one that is not an RPC error,
                                // becomes the generic Error effect.
                                CycleCountReportResult.EffectResult(
                                    CycleCountReportEffect.Error(
                                        error
                                    )
                                )
                            }
                        }
                        .toObservable()
                        .startWithItem(CycleCountReportResult.Loading())
                },
            cycleCountSessionRepo.getCycleCountItem(cycleCountSessionId)
                .map<CycleCountReportResult> {
                    // On subscription this emits Loading first, then Load once the session's item
                    // arrives.
                    CycleCountReportResult.Load(it)
                }
                .toObservable()
                .startWithItem(CycleCountReportResult.Loading()),

            Maybes.zip(
                omegaStateTransitioner.meta(OmegaMetaWithCancellationDetails::class).firstElement(),
                cycleCountSessionRepo.getRemovedItems(cycleCountSessionId),
                cycleCountSessionRepo.getQuantity(cycleCountSessionId),
            ) { details, removedItems, cycleCountQuantity ->
                val removedInventory = removedItems.map { RemovedInventoryItem(it.title, it.quantity.toInt()) }
                // The zip above only reaches this point when the meta, the removed items and the
                // quantity each emit a value. If any of them completes empty, no InventoryUpdate
                // is produced.
                val removedQuantity = removedInventory.sumOf { it.quantity }
                // Remaining is the counted quantity minus all removals. For example, a quantity of
                // 10 with removed items of 2 and 3 gives removedCount 5 and remaining 5.
                CycleCountReportResult.InventoryUpdate(
                    cycleCountQuantity.toInt() - removedQuantity,
                    removedQuantity,
                    removedInventory,
                    details.cancellationDetails
                )
            }.toObservable()

        )
        return externalEvents
    }

    /**
     * concatMap keeps effects in the same order as their results. Results that are not effects are
     * dropped here and only change state.
     */
    override fun resultsToEffects(results: Observable<CycleCountReportResult>): Observable<out MviEffect> =
        results.concatMap {
            when (it) {
                is CycleCountReportResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }

    override fun updateStateWithResult(state: CycleCountReportState, result: CycleCountReportResult): CycleCountReportState = state.updateStateWithResult(result)

    /**
     * JvmName prevents a JVM signature clash with the override, since both compile to a method
     * that takes a state and a result. Every result except Loading clears isLoading, so whichever
     * of Load or InventoryUpdate arrives first ends loading.
     */
    @JvmName("applyResult")
    private fun CycleCountReportState.updateStateWithResult(result: CycleCountReportResult): CycleCountReportState =
        when (result) {
            is CycleCountReportResult.Loading -> copy(isLoading = true)
            is CycleCountReportResult.Load -> copy(
                isLoading = false,
                cycleCountItem = result.cycleCountItem
            )

            is CycleCountReportResult.InventoryUpdate -> copy(
                isLoading = false,
                remaining = result.remaining,
                removedCount = result.removedCount,
                removedInventory = result.removedInventory,
                cancellationDetails = result.cancellationDetails
            )

            is CycleCountReportResult.EffectResult -> copy(isLoading = false)
        }
}
