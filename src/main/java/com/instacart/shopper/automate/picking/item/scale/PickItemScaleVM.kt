/*
 * Runs the scale-barcode pick item screen as an MVI view model: events become results, results
 * update PickItemScaleState, and results of the EffectResult kind are also sent out as one-off
 * effects. A Load event reads the item, step and customer from the picking meta and starts
 * listening to the scanner, so scans are checked only after Load. Help events build action and
 * confirmation sheets whose buttons carry the next event, and confirming a refund or completion
 * moves the omega state. Scanned barcodes and their found quantities stay in state until a restart
 * clears them, and they feed the completion move.
 */
package com.instacart.shopper.automate.picking.item.scale

import com.instacart.design.atoms.Text
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.automate.common.Flow
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.scan.simulator.BarcodeScanSimulator
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.meta.OmegaMetaWithPickingState
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ZebraScanApi
import com.instacart.shopper.scan.matchesProductCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The scale-barcode picking screen: the item comes from the omega state's picking meta, each scan
 * of a matching barcode opens the quantity entry, and the quantities found add up to the units
 * picked.
 */
class PickItemScaleVM(
    val omegaStateTransitioner: OmegaStateTransitioner,
    val scanApi: ZebraScanApi,
    val barcodeScanSimulator: BarcodeScanSimulator,
    val flowTracker: FlowTracker,
    val orientationRepo: ISOrientationCompletedRepoApi,
) : MviVM<PickItemScaleEvent, PickItemScaleResult, PickItemScaleState, PickItemScaleEffect>(
    PickItemScaleState()
) {

    /**
     * A failure anywhere in the stream is turned into an Error effect, so it goes to the screen
     * through the same path as the other effects.
     */
    override fun errorResult(t: Throwable): PickItemScaleResult {
        return PickItemScaleResult.EffectResult(PickItemScaleEffect.Error(t))
    }

    /**
     * Only EffectResult values become effects; all other results change state only. concatMap
     * keeps the effects in the order their results arrived.
     */
    override fun resultsToEffects(results: Observable<PickItemScaleResult>): Observable<out PickItemScaleEffect> {
        return results.concatMap {
            if (it is PickItemScaleResult.EffectResult) Observable.just(it.effect) else Observable.empty()
        }
    }

    /**
     * Wraps an effect as a result, so effects can be returned from eventToResults next to state
     * results.
     */
    private fun effect(effect: PickItemScaleEffect): PickItemScaleResult = PickItemScaleResult.EffectResult(effect)

    /**
     * take(1) makes this complete after one meta value, so each caller gets a single snapshot
     * rather than later updates.
     */
    private fun pickingMeta(): Observable<OmegaMetaWithPickingState> =
        omegaStateTransitioner.meta(OmegaMetaWithPickingState::class).take(1)

    /**
     * Every event type has its own branch, and the branches are merged into one result stream. The
     * branches that use switchMap drop their previous inner stream when the same event arrives
     * again.
     */
    override fun eventToResults(events: Observable<PickItemScaleEvent>): Observable<out PickItemScaleResult> {
        return Observable.mergeArray(
            events.ofType(PickItemScaleEvent.Load::class.java).switchMap {
                // When the meta has no item, nothing is emitted: no Load result, and the last
                // accessed flow is not set, because doOnNext runs only for emitted results.
                pickingMeta()
                    .flatMap { meta ->
                        meta.item?.let { item ->
                            Observable.just<PickItemScaleResult>(PickItemScaleResult.Load(meta.step, meta.customer, item))
                        } ?: Observable.empty()
                    }
                    .doOnNext { flowTracker.setLastAccessedFlow(Flow.ULTRAFAST_PICKING) }
            },

            events.ofType(PickItemScaleEvent.Load::class.java).switchMap {
                // A second subscription on Load. switchMap ends the old scanner subscription on
                // each new Load, so only one is active. throttleFirst passes the first scan and
                // drops the others for 2 seconds after it.
                scanApi.scanRelay
                    .throttleFirst(2, TimeUnit.SECONDS, Schedulers.computation())
                    .concatMap { barcode ->
                        viewState.take(1).map { state ->
                            val item = state.item
                            // The scan is checked against one state taken from viewState. A null
                            // item counts as a mismatch and gives ScanError.
                            if (item != null && item.productCodes.matchesProductCode(barcode.barcode, barcode.format)) {
                                // remainingQuantity can be negative if more units were picked than
                                // ordered. For example, quantity 5.0 with 2 units picked gives 3.
                                effect(
                                    PickItemScaleEffect.ScanSuccess(
                                        title = item.details.displayName,
                                        name = state.customer?.firstName.orEmpty(),
                                        barcode = ScannedBarcode(barcode.barcode, barcode.format),
                                        remainingQuantity = item.quantity.toInt() - state.unitsPicked(),
                                    )
                                )
                            } else {
                                // A barcode that is not one of the item's product codes gives only
                                // an error effect and leaves the state unchanged.
                                effect(PickItemScaleEffect.ScanError)
                            }
                        }
                    }
            },

            events.ofType(PickItemScaleEvent.QuantityFound::class.java).map {
                // Each confirmed quantity is appended to the scanned list in
                // updateStateWithResult.
                PickItemScaleResult.QuantityFound(it.barcode, it.found)
            },

            events.ofType(PickItemScaleEvent.SimulateScan::class.java).map {
                // This is offered in the help sheet only when barcodeScanSimulator.canSimulate()
                // is true.
                effect(PickItemScaleEffect.SimulateScan)
            },

            events.ofType(PickItemScaleEvent.RestartScanning::class.java).map {
                // Asks for confirmation first; only the ConfirmRestartScanning event on the
                // confirm button clears the scans.
                effect(
                    PickItemScaleEffect.ConfirmationSheet(
                        title = Text.fromResource(R.string.picking_restart_scanning_title),
                        description = Text.fromResource(R.string.picking_restart_scanning_message),
                        confirmAction = HelpAction(
                            Text.fromResource(R.string.picking_restart_scanning),
                            PickItemScaleEvent.ConfirmRestartScanning
                        ),
                        cancelAction = HelpAction(Text.fromResource(R.string.picking_cancel)),
                    )
                )
            },

            events.ofType(PickItemScaleEvent.ConfirmRestartScanning::class.java).map {
                // updateStateWithResult empties the scanned list for this result.
                PickItemScaleResult.RestartScanning
            },

            events.ofType(PickItemScaleEvent.ResolveIssue::class.java).switchMap {
                // A missing item counts as 0 units ordered.
                viewState.take(1).map { state ->
                    val ordered = state.item?.quantity?.toInt() ?: 0
                    val picked = state.unitsPicked()
                    // Partial refund is offered only when some units were picked but not the
                    // ordered amount. For example, 3 of 4 picked gives RefundPartial(4, 3); 0
                    // picked, or 4 of 4, gives the full refund.
                    val actions = arrayListOf(
                        if (picked > 0 && picked != ordered) {
                            HelpAction(
                                Text.fromResource(R.string.picking_refund_partial, listOf(picked, ordered)),
                                PickItemScaleEvent.RefundPartial(ordered, picked)
                            )
                        } else {
                            HelpAction(Text.fromResource(R.string.picking_refund_item), PickItemScaleEvent.RefundFull)
                        },
                        HelpAction(Text.fromResource(R.string.picking_restart_scanning), PickItemScaleEvent.RestartScanning),
                    )
                    // The simulate option is added last, after refund and restart.
                    if (barcodeScanSimulator.canSimulate()) {
                        actions += HelpAction(Text.fromResource(R.string.picking_simulate_scan), PickItemScaleEvent.SimulateScan)
                    }
                    // The actions are shown as a sheet; each action's event is sent back into this
                    // view model when it is chosen.
                    effect(PickItemScaleEffect.ActionSheet(actions))
                }
            },

            events.ofType(PickItemScaleEvent.RefundFull::class.java).map {
                // Refunding the whole item needs a second confirmation, which sends
                // ConfirmRefundFull.
                effect(
                    PickItemScaleEffect.ConfirmationSheet(
                        title = Text.fromResource(R.string.picking_refund_item_title),
                        description = Text.fromResource(R.string.picking_refund_item_message_scan),
                        confirmAction = HelpAction(Text.fromResource(R.string.picking_refund), PickItemScaleEvent.ConfirmRefundFull),
                        cancelAction = HelpAction(Text.fromResource(R.string.picking_continue_scanning)),
                    )
                )
            },

            events.ofType(PickItemScaleEvent.ConfirmRefundFull::class.java).switchMap {
                // The refund move's stream becomes the results. switchMap drops an earlier move
                // stream if ConfirmRefundFull comes again.
                omegaStateTransitioner.move(OmegaState.MoveType.ULTRAFAST_REFUND_ITEM).toObservable<PickItemScaleResult>()
            },

            events.ofType(PickItemScaleEvent.RefundPartial::class.java).map {
                // Confirming a partial refund sends CompletePicking, which picks the units found
                // so far.
                effect(
                    PickItemScaleEffect.ConfirmationSheet(
                        title = Text.fromResource(R.string.picking_refund_partial_title, listOf(it.unitsPicked, it.quantity)),
                        description = Text.fromResource(R.string.picking_refund_partial_message),
                        confirmAction = HelpAction(
                            Text.fromResource(R.string.picking_items_found, listOf(it.unitsPicked, it.quantity)),
                            PickItemScaleEvent.CompletePicking
                        ),
                        cancelAction = HelpAction(Text.fromResource(R.string.picking_cancel)),
                    )
                )
            },

            events.ofType(PickItemScaleEvent.CompletePicking::class.java).switchMap {
                // Builds the move from one state taken from viewState. barcodes is null when
                // nothing was scanned; for scans [(A,2),(B,1)] it is [A, B].
                viewState.take(1).flatMap { state ->
                    omegaStateTransitioner.move(
                        OmegaState.MoveType.ULTRAFAST_PICK_ITEM,
                        OmegaConditionChecker.MoveArguments(
                            locationCode = state.item?.location?.code,
                            quantity = state.unitsPicked(),
                            barcodes = state.scanned.map { it.first }.takeUnless { it.isEmpty() }
                        )
                    ).toObservable<PickItemScaleResult>()
                }
            },

            events.ofType(PickItemScaleEvent.MaybeShowDigitalScalesOrientation::class.java).switchMap { event ->
                pickingMeta().flatMap { meta ->
                    val route = effect(PickItemScaleEffect.RouteEffect(Route.Picking.DigitalScalesEducation(meta.batchId())))
                    // forceShow skips the seen check and does not mark the orientation completed.
                    if (event.forceShow) {
                        Observable.just(route)
                    } else {
                        // Shown by itself only the first time.
                        orientationRepo.getCompletedOrientation(DIGITAL_SCALES_ORIENTATION)
                            .flatMapObservable { seen ->
                                if (seen) {
                                    // Already completed, so no route is emitted.
                                    Observable.empty()
                                } else {
                                    // The orientation is marked completed before the route is
                                    // emitted. If marking fails, the route does not follow.
                                    orientationRepo.markOrientationCompleted(DIGITAL_SCALES_ORIENTATION, Date())
                                        .andThen(Observable.just(route))
                                }
                            }
                    }
                }
            },
        )
    }

    /**
     * Called for every result. Results that are effects only, and Scan, return the state
     * unchanged.
     */
    override fun updateStateWithResult(state: PickItemScaleState, result: PickItemScaleResult): PickItemScaleState {
        // The when is used as an expression, so it must cover each result type.
        return when (result) {
            is PickItemScaleResult.Load -> state.copy(
                loading = false,
                step = result.step,
                customer = result.customer,
                item = result.item,
            )
            is PickItemScaleResult.QuantityFound -> state.copy(scanned = state.scanned + (result.barcode to result.found))
            is PickItemScaleResult.RestartScanning -> state.copy(scanned = emptyList())
            is PickItemScaleResult.Scan, is PickItemScaleResult.EffectResult -> state
        }
    }

    /**
     * Holds the key used both to check and to mark the digital scales orientation in the
     * orientation repo.
     */
    companion object {
        private const val DIGITAL_SCALES_ORIENTATION = "digital_scales_education"
    }
}
