/*
 * Builds the state and one-off effects for the digital scales intro screen from view events, in a
 * model-view-intent style. Each event type is filtered into its own result stream, and those
 * streams are merged. Results then either update the state through updateStateWithResult or become
 * effects through resultsToEffects. Loading the screen fetches the batch, the order item and the
 * delivery, stores them as data, and opens the education sheet only when no completion record
 * exists for it. The click and activity-result handlers read that stored data from viewState, so
 * they depend on a ScreenLoad having succeeded.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_digital_scales_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.digital.scales.intro.educationsheet.DigitalScalesEducationSheetSpec
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Maybes
import io.reactivex.rxjava3.kotlin.ofType
import java.util.Date
import javax.inject.Named

/**
 * The initial state has null data and a null sheetDelegate, so the handlers that read viewState
 * wait until the first ScreenLoad result arrives.
 */
class DigitalScalesIntroVM(
    private val batchId: BatchId,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val batchRepo: ISBatchRepoApi,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val deliveryRepo: OrderDeliveryApi,
    private val orientationApi: ISOrientationCompletedRepoApi
) : MviVM<DigitalScalesIntroEvent, DigitalScalesIntroResult, DigitalScalesIntroState, DigitalScalesIntroEffect>(
    DigitalScalesIntroState(null, null)
), Consumer<DigitalScalesIntroEvent> {

    /**
     * Lets the view, and HideSheetAction, push events straight into the processing pipeline.
     */
    override fun accept(event: DigitalScalesIntroEvent) {
        processInput(event)
    }

    /**
     * The streams are merged rather than concatenated, so one event type never waits on another.
     */
    override fun eventToResults(events: Observable<DigitalScalesIntroEvent>): Observable<out DigitalScalesIntroResult> =
        Observable.mergeArray(
            screen(events),
            onScanBarcode(events),
            onHowToUseDigitalScalesClick(events),
            onHideEducationSheet(events),
            onActivityResult(events),
        )

    /**
     * Logs through the team logger when a code owner is set, otherwise through TimberLogger. It
     * then turns the failure into an Error result, which updateStateWithResult leaves the state
     * unchanged for.
     */
    override fun errorResult(error: Throwable): DigitalScalesIntroResult {
        val team: Team? = Codeowner_sharedshopper_picking_digital_scales_introimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("DigitalScalesIntroVM").e(error)
        return DigitalScalesIntroResult.Error(error)
    }

    /**
     * switchMap drops an unfinished load when another ScreenLoad arrives. If the batch or the
     * delivery optional is empty, or the order item Maybe is empty, the zip completes without a
     * value and no ScreenLoad result is emitted.
     */
    private fun screen(events: Observable<DigitalScalesIntroEvent>): Observable<DigitalScalesIntroResult> = events
        .ofType<DigitalScalesIntroEvent.ScreenLoad>()
        .switchMap { _ ->
            Maybes.zip(
                batchRepo.batchOnce(batchId.value, true)
                    .flatMapMaybe { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty() },
                orderItemsRepo.orderItemMaybe(orderItemId),
                deliveryRepo.deliveryOnce(deliveryId)
                    .flatMapMaybe { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty() }
            )
                .flatMapSingle { (batch, orderItem, deliveryOrder) ->
                    val data = ViewStateData(batch, deliveryOrder, orderItem)
                    // The orientation flag is read only after all three records have loaded, and
                    // it is paired with the data so the next step has both.
                    orientationApi.getCompletedOrientation("digital_scales_education_sheet")
                        .map { wasEducationSheetSeen -> wasEducationSheetSeen to data }
                }
                .flatMapObservable { (wasEducationSheetSeen, data) ->
                    // The education sheet is shown automatically only the first time.
                    if (wasEducationSheetSeen) {
                        Observable.just(DigitalScalesIntroResult.ScreenLoad(data))
                    } else {
                        // The sheet is recorded as seen before either result is emitted. If that
                        // write fails, the error replaces both results. ScreenLoad is emitted
                        // before ShowEducationSheet, so the state holds the data when the sheet
                        // appears.
                        orientationApi.markOrientationCompleted(
                            "digital_scales_education_sheet",
                            Date()
                        )
                            .andThen(Observable.just<DigitalScalesIntroResult>(
                                DigitalScalesIntroResult.ScreenLoad(data),
                                DigitalScalesIntroResult.ShowEducationSheet(
                                    DigitalScalesEducationSheetSpec(
                                        data,
                                        HideSheetAction()
                                    )
                                )
                            ))
                    }
                }
        }

    private fun onScanBarcode(events: Observable<DigitalScalesIntroEvent>): Observable<DigitalScalesIntroResult> = events
        .ofType<DigitalScalesIntroEvent.OnScanBarcodeClicked>()
        .switchMap {
            // Waits for the first state that has data. A tap before loading finishes is therefore
            // held until data arrives, and take(1) keeps later state changes from firing the
            // effect again.
            viewState
                .filter { state -> state.data != null }
                .take(1L)
                .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
                .flatMap { data ->
                    Observable.just<DigitalScalesIntroResult>(
                        DigitalScalesIntroResult.EffectResult(
                            DigitalScalesIntroEffect.OnScanBarcode(data)
                        )
                    )
                }
        }

    /**
     * The handler waits for data in the same way, but it yields a state change that sets the
     * sheet, not an effect. A tap while the sheet is already shown replaces the sheet spec.
     */
    private fun onHowToUseDigitalScalesClick(events: Observable<DigitalScalesIntroEvent>): Observable<DigitalScalesIntroResult> = events
        .ofType<DigitalScalesIntroEvent.OnHowToUseDigitalScalesClicked>()
        .switchMap {
            viewState
                .filter { state -> state.data != null }
                .take(1L)
                .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
                .map { data ->
                    DigitalScalesIntroResult.ShowEducationSheet(
                        DigitalScalesEducationSheetSpec(
                            data,
                            HideSheetAction()
                        )
                    )
                }
        }

    /**
     * Hiding needs no data, so the handler emits straight away.
     */
    private fun onHideEducationSheet(events: Observable<DigitalScalesIntroEvent>): Observable<DigitalScalesIntroResult> = events
        .ofType<DigitalScalesIntroEvent.HideEducationSheet>()
        .switchMap { _ -> Observable.just(DigitalScalesIntroResult.HideEducationSheet()) }

    /**
     * The handler bundles the activity's request code, result code and intent with the loaded
     * data, so the effect handler has the context without querying state.
     */
    private fun onActivityResult(events: Observable<DigitalScalesIntroEvent>): Observable<DigitalScalesIntroResult> = events
        .ofType<DigitalScalesIntroEvent.OnActivityResult>()
        .switchMap { event ->
            viewState
                .filter { state -> state.data != null }
                .take(1L)
                .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
                .map { data ->
                    DigitalScalesIntroResult.EffectResult(
                        DigitalScalesIntroEffect.OnActivityResult(
                            data,
                            event.requestCode,
                            event.resultCode,
                            event.intent
                        )
                    )
                }
        }

    /**
     * Only EffectResult produces an effect. concatMap keeps effects in the order their results
     * arrived.
     */
    override fun resultsToEffects(results: Observable<DigitalScalesIntroResult>): Observable<out DigitalScalesIntroEffect> = results
        .concatMap { result ->
            when (result) {
                is DigitalScalesIntroResult.EffectResult -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }

    /**
     * ScreenLoad replaces the data and keeps any open sheet. The two sheet results only touch
     * sheetDelegate. Error and EffectResult fall through to the unchanged state.
     */
    override fun updateStateWithResult(
        previousState: DigitalScalesIntroState,
        result: DigitalScalesIntroResult
    ): DigitalScalesIntroState = when {
        result is DigitalScalesIntroResult.ScreenLoad -> {
            previousState.copy(data = result.data)
        }
        result is DigitalScalesIntroResult.ShowEducationSheet -> {
            previousState.copy(sheetDelegate = result.sheet)
        }
        result is DigitalScalesIntroResult.HideEducationSheet -> {
            previousState.copy(sheetDelegate = null)
        }
        else -> previousState
    }

    /**
     * This callback is handed to each sheet spec. When invoked, it feeds a HideEducationSheet
     * event back through processInput, which clears sheetDelegate. It is an inner class so that it
     * can reach the VM's processInput.
     */
    private inner class HideSheetAction : () -> Unit {
        override fun invoke() {
            processInput(DigitalScalesIntroEvent.HideEducationSheet())
        }
    }
}
