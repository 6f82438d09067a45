package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.picking.bagscan.TotePickingRouletteImpl
import android.content.res.Resources
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsHandler
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Named

/**
 * Drives the force-mark flow: events become results, results update state, and some results also
 * emit one-off effects. As a Consumer, the view can push events directly.
 */
class ForceMarkBagsVM
constructor(
        val batchId: BatchId,
        @Named("order_delivery_id") val deliveryId: Long,
        @Named("bag_scan_flow_type") val flowType: BagScanFlowType,
        val batchRepo: ISBatchRepoApi,
        val resources: Resources,
        val scanBagsHandler: ScanBagsHandler,
        val analytics: BagScanAnalyticsImpl,
        val omegaScreen: OmegaState.Screen,
        val totePickingRoulette: TotePickingRouletteImpl
) : ISMviVM<Event, Result, State, Effect>(
        initialState = State(
                loading = true,
                bagCode = "",
                totalBags = 0,
                step = ForceMarkBagsStep.BagCode,
                delivery = null,
                errorMessage = null,
                inputtedCode = "",
                bagNumberStr = "",
                bagIdStr = "",
                shouldCheckBagId = false,
                illustration = null,
                bagCodeHintRes = if (totePickingRoulette.isTotePickingRunnerCopyEnabled() && omegaScreen.isScanBagsForRunning()) {
                    R.string.tote_picking_force_marks_bag_code
                } else {
                    R.string.force_marks_bag_code
                },
                toolbarTitle = if (flowType == BagScanFlowType.LMD_BAG_SCAN || flowType == BagScanFlowType.LMD_BAG_SCANOUT)
                    R.string.force_marks_lmd_barcode_header
                else if (flowType == BagScanFlowType.SCAN_LOAD_PACKAGE)
                    R.string.force_marks_label_code_header
                else if ((flowType == BagScanFlowType.PICKUP ||
                                flowType == BagScanFlowType.SCANOUT) ||
                        flowType == BagScanFlowType.PICKUP_BAG_COLLECTION) {

                    if (totePickingRoulette.isTotePickingRunnerCopyEnabled() && omegaScreen.isScanBagsForRunning()) {
                        R.string.tote_picking_force_marks_header
                    } else {
                        R.string.force_marks_header
                    }
                } else throw NoWhenBranchMatchedException()
        )
), Consumer<Event> {

    val isScanOut
        get() = flowType == BagScanFlowType.SCANOUT ||
                flowType == BagScanFlowType.LMD_BAG_SCANOUT

    override fun accept(event: Event) {
        processInput(event)
    }

    // Takes only the first batch emission. If no delivery matches deliveryId, first throws
    // NoSuchElementException, and wrapContent turns that into an Error item.
    fun observeDelivery(): Single<ISOrderDelivery> {
        return batchRepo.batchStream(batchId.value, true)
                .firstOrError()
                .map { it.value() }
                .map { batch -> batch.orderDeliveries.first { it.id == deliveryId } }
    }

    // Emits a loading item first, then the results as content and a failure as an error item.
    private fun <T : Result> Observable<T>.wrapContent(): Observable<ISLce<Result>> {
        // Here onErrorReturn ends the stream after the error item. A failed load therefore emits
        // no further results.
        return Observable.concatArray(
                Observable.just<ISLce<Result>>(ISLce.Loading()),
                map<ISLce<Result>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(error = it) }
        )
    }

    override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
        val observables = mutableListOf<Observable<ISLce<Result>>>()

        // Each event type is wrapped as a whole stream. Loading is emitted once at subscription,
        // not once per event.
        observables += events.ofType<Event.Back>().map { Result.Back() }.wrapContent()

        observables += events.ofType<Event.BagCodeInput>()
                .map { Result.BagCodeInput(input = it.input) }
                .wrapContent()

        observables += events.ofType<Event.BagNumberInput>()
                .map { Result.BagNumberInput(bagIndex = it.bagIndex) }
                .wrapContent()

        observables += events.ofType<Event.BagIdInput>()
                .map { Result.BagIdInput(bagId = it.bagId) }
                .wrapContent()

        observables += events.ofType<Event.BagBarcodeInput>()
                .map { Result.BagBarcodeInput(input = it.input) }
                .wrapContent()

        // withLatestFrom drops any event that arrives before viewState has emitted. The typed
        // code is checked against the delivery's bag code.
        observables += events.ofType<Event.BagCodeNext>()
                .withLatestFrom(viewState, BagCodeNextCombiner(this))
                .wrapContent()

        // The typed bag number is checked against the delivery's bags.
        observables += events.ofType<Event.BagNumberNext>()
                .withLatestFrom(viewState)
                .switchMap(BagNumberNextStateMapper(this))
                .asResultLce()

        observables += events.ofType<Event.BagIdNext>()
                .withLatestFrom(viewState)
                .switchMap(BagIdNextMapper(this))

        observables += events.ofType<Event.BagBarcodeNext>()
                .withLatestFrom(viewState)
                .switchMap(BarcodeNextMapper(this))

        // switchMap disposes an in-flight request when a newer ForceMarkBag event arrives, so only
        // the latest request reports. A failed request becomes an Error item.
        observables += events.ofType<Event.ForceMarkBag>()
                .switchMap(ForceMarkBagStateMapper(this))
                .asResultLce()

        observables += events.ofType<Event.ForceMarkBagById>()
                .switchMap(ForceMarkBagByIdStateMapper(this))
                .asResultLce()

        observables += events.ofType<Event.ScreenLoad>()
                .switchMap(ScreenLoadToBatchStream(this))

        observables += events.ofType<Event.OverflowMenuItemSelected>()
                .map(OverflowMenuItemToAnalytics(this))
                .wrapContent()

       return Observable.mergeArray(*observables.toTypedArray())
    }

    // Loading and Error leave the state untouched. isLoading therefore turns false only on a
    // successful ScreenLoad, and stays true if the load fails.
    override fun updateStateWithResult(prevState: State, lce: ISLce<Result>): State {
        return when (lce) {
            is ISLce.Content -> when (val result = lce.content()) {
                is Result.ScreenLoad -> prevState.copy(loading = false,
                        bagCode = result.bagCode,
                        totalBags = result.totalBags,
                        step = result.step,
                        delivery = result.delivery,
                        shouldCheckBagId = result.shouldCheckBagId,
                        illustration = result.illustration,
                        bagCodeHintRes = result.bagCodeHintRes
                )
                is Result.BagCodeNext -> prevState.copy(step = result.step, errorMessage = null, illustration = result.illustration)
                is Result.BagCodeInput -> prevState.copy(inputtedCode = result.input, errorMessage = null)
                is Result.BagNumberInput -> prevState.copy(bagNumberStr = result.bagIndex, errorMessage = null)
                is Result.BagIdInput -> prevState.copy(errorMessage = null, bagIdStr = result.bagId)
                is Result.BagBarcodeInput -> prevState.copy(errorMessage = null, inputtedCode = result.input)
                is Result.InputError -> prevState.copy(errorMessage = result.error)
                else -> prevState
            }
            is ISLce.Loading -> prevState
            is ISLce.Error -> prevState
        }
    }

    // concatMap keeps effects in the same order as their results. Loading items emit nothing.
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
        return results.concatMap(LceToEffects)
    }

    // The package's delivery mappers emit untyped Lce items; every content they carry is a Result.
    @Suppress("UNCHECKED_CAST")
    private fun Observable<out Any>.asResultLce(): Observable<ISLce<Result>> =
        map { it as ISLce<Result> }
}
