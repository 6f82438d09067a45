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

        // withLatestFrom drops any event that arrives before viewState has emitted.
        observables += events.ofType<Event.BagCodeNext>()
                .withLatestFrom(viewState) { event: Event.BagCodeNext, state: State ->
                    var bagCode: String? = state.input
                    // Typed input takes priority; the scanned code is used only when the input is
                    // empty. The error is shown only when both are missing. A scanned empty string
                    // is not null, so it moves on to the next step.
                    if (bagCode.isNullOrEmpty()) bagCode = event.scannedBagCode

                    if (bagCode == null) {
                        Result.InputError(error = resources.getString(R.string.force_marks_bag_code_error))
                    } else if (state.shouldCheckBagId) {
                        Result.BagCodeNext(step = ForceMarkBagsStep.BagId, illustration = R.drawable.ic_illo_picking_force_marks)
                    } else {
                        Result.BagCodeNext(step = ForceMarkBagsStep.BagNumber, illustration = R.drawable.ic_illo_bag_basket)
                    }
                }
                .wrapContent()

        observables += events.ofType<Event.BagNumberNext>()
                .withLatestFrom(viewState)
                .switchMap { (event, state) ->
                    var bagNumber: String? = state.bagIndex
                    if (bagNumber.isNullOrEmpty()) bagNumber = event.scannedBagNumber

                    // Same rule as the bag code: typed index first, then the scanned number, else
                    // an input error.
                    bagNumber ?: return@switchMap Observable.just<Result>(Result.InputError(error = resources.getString(R.string.force_marks_bag_number_error))).wrapContent()

                    Observable.just<Result>(Result.BagNumberNext(step = ForceMarkBagsStep.BagId)).wrapContent()

                }

        observables += events.ofType<Event.BagIdNext>()
                .withLatestFrom(viewState)
                .switchMap { (event, state) ->
                    var bagId: String? = state.bagId
                    if (bagId.isNullOrEmpty()) bagId = event.scannedBagId

                    bagId ?: return@switchMap Observable.just<Result>(Result.InputError(error = resources.getString(R.string.force_marks_bag_code_error))).wrapContent()

                    Observable.just<Result>(Result.BagIdNext(step = ForceMarkBagsStep.BagBarcode, illustration = R.drawable.ic_illo_picking_force_marks)).wrapContent()
                }

        observables += events.ofType<Event.BagBarcodeNext>()
                .withLatestFrom(viewState)
                .switchMap { (event, state) ->

                    var barcodeValue: String? = state.input
                    if (barcodeValue.isNullOrEmpty()) barcodeValue = event.scannedBarcodeValue

                    barcodeValue ?: return@switchMap Observable.just<Result>(Result.InputError(error = resources.getString(R.string.force_marks_lmd_barcode_error))).wrapContent()

                    // After the barcode step, the flow returns to the BagId step.
                    Observable.just<Result>(Result.BagBarcodeNext(step = ForceMarkBagsStep.BagId, illustration = R.drawable.ic_illo_picking_force_marks)).wrapContent()
                }

        // switchMap disposes an in-flight request when a newer ForceMarkBag event arrives, so only
        // the latest request reports. A failed request becomes an Error item, which leaves the
        // state unchanged and emits no effect.
        observables += events.ofType<Event.ForceMarkBag>()
                .switchMap {
                    batchRepo.forceMarkBagCode(batchId, it.bagBarcode)
                            .map<Result> { Result.ForceMarkBag }
                            .toObservable()
                            .wrapContent()

                }

        // Unlike ForceMarkBag, a successful ForceMarkBagById produces no effect in
        // resultsToEffects.
        observables += events.ofType<Event.ForceMarkBagById>()
                .switchMap {
                    batchRepo.forceMarkBag(batchId, it.bagId)
                            .map<Result> { Result.ForceMarkBagById }
                            .toObservable()
                            .wrapContent()
                }

        observables += events.ofType<Event.ScreenLoad>()
                .switchMap {
                    // The load always resets the flow to the BagCode step with no illustration and
                    // zero bags, whatever the current step is.
                    observeDelivery()
                            .map<Result> { delivery ->
                                Result.ScreenLoad(
                                        delivery = delivery,
                                        totalBags = 0,
                                        shouldCheckBagId = false,
                                        step = ForceMarkBagsStep.BagCode,
                                        bagCode = "",
                                        illustration = null,
                                        bagCodeHintRes = R.string.force_marks_bag_code_hint
                                )
                            }
                            .toObservable()
                            .wrapContent()
                }

        // Menu ids other than the three known ones fall through to the generic result, which opens
        // more options.
        observables += events.ofType<Event.OverflowMenuItemSelected>()
                .map { event ->
                    if (event.menuItemId == R.id.printTote) {
                        Result.PrintTote as Result
                    } else if (event.menuItemId == R.id.printLabel) {
                        Result.PrintLabel as Result
                    } else if (event.menuItemId == R.id.lookupPackageCarrier) {
                        Result.LookupPackageCarrier as Result
                    } else Result.OverflowMenuItemSelected as Result
                }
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
                is Result.BagCodeNext -> prevState.copy(step = result.step, errorMessage = null, plushIllustrationRes = result.illustration)
                is Result.BagCodeInput -> prevState.copy(inputtedCode = result.input, error = null)
                is Result.BagNumberInput -> prevState.copy(bagNumberStr = result.bagIndex)
                is Result.BagIdInput -> prevState.copy(errorMessage = null, bagId = result.bagId)
                is Result.BagBarcodeInput -> prevState.copy(errorMessage = null, input = result.input)
                is Result.InputError -> prevState.copy(errorMessage = result.error)
                else -> prevState
            }
            is ISLce.Loading -> prevState
            is ISLce.Error -> prevState
        }
    }

    // concatMap keeps effects in the same order as their results. Loading and Error items emit
    // nothing.
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
        return results.concatMap { lce ->
            if (lce !is ISLce.Content) return@concatMap Observable.empty<Effect>()
            when (lce.content()) {
                is Result.BagCodeInput,
                is Result.BagNumberInput,
                is Result.BagIdInput,
                is Result.BagBarcodeInput,
                is Result.InputError,
                is Result.BagIdNext,
                is Result.BagCodeNext,
                is Result.BagBarcodeNext,
                is Result.BagNumberNext,
                is Result.ForceMarkBagById,
                is Result.ScreenLoad -> Observable.empty<Effect>()
                is Result.ForceMarkBag -> Observable.just<Effect>(Effect.ForceMarkSuccessful)
                is Result.Back -> Observable.just<Effect>(Effect.Close)

                is Result.OverflowMenuItemSelected -> Observable.just<Effect>(Effect.MoreOptions)
                is Result.LookupPackageCarrier -> Observable.just<Effect>(Effect.LookupPackageCarrier)

                Result.DisableBagScanner -> Observable.just<Effect>(Effect.DisableBagScanner)
                Result.EnableBagScanner -> Observable.just<Effect>(Effect.EnableBagScanner)
                is Result.PrintLabel,
                is Result.PrintTote -> Observable.empty<Effect>()
            }
        }
    }
}
