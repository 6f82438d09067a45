/*
 * Drives the in-store cancel-order screen as an MVI view model. Events from the UI are split by
 * type into result streams, and each result is wrapped in an ISLce loading, content or error
 * value. Every result is folded into CancelOrderState by updateStateWithResult and is also turned
 * into one-shot CancelOrderEffect values by resultsToEffects. Cancellation runs in a set order:
 * CancelOrderClicked builds a confirmation sheet, the sheet's buttons feed ProceedCancelOrder or
 * DismissSheet back through processInput, and ProceedCancelOrder cancels the delivery before
 * navigating to the success route. Screen data comes from CancelOrderRepoImpl, keyed by the
 * injected delivery id.
 */
package com.instacart.telvaren.picking.cancellation

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.picking.R
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessRoute
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Holds the batch and delivery ids fixed for its lifetime, so every event handler works on this
 * one delivery; the starting state is a default CancelOrderState.
 */
class CancelOrderVM constructor(
    @Named("batch_id")
    private val batchId: Long,
    @Named("order_delivery_id")
    private val deliveryId: Long,

    private val cancelOrderRepo: CancelOrderRepoImpl,

    private val analyticsApi: ISAnalyticsApi,
    private val omega: OmegaStateTransitioner,
    private val orderDeliveryApi: OrderDeliveryApi,
) : ISMviVM<CancelOrderEvent, CancelOrderResult, CancelOrderState, CancelOrderEffect>(CancelOrderState()) {

    /**
     * Each event type gets its own stream filtered with ofType, and all of them are merged at the
     * end, so events of different types are handled independently and can overlap.
     */
    override fun eventToResults(observable: Observable<CancelOrderEvent>): Observable<ISLce<CancelOrderResult>> {
        // switchMap drops the previous load when Load arrives again. Unlike the click handlers,
        // this follows the repository stream past its first value, so each new repository emission
        // becomes a fresh Load result.
        val loadForCancelOrder = observable.ofType(CancelOrderEvent.Load::class.java)
            .switchMap {
                Observable.concatArray<ISLce<CancelOrderResult>>(
                    Observable.just(ISLce.Loading()),
                    getDataForCancelOrderSheet(deliveryId)
                        .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                )
            }

        // Emits no results: the Completable only records the analytics event and then completes,
        // so each Load makes one tracking call and nothing reaches the reducer.
        val trackEvent = observable.ofType(CancelOrderEvent.Load::class.java)
            .switchMap {
                Completable.fromAction {
                    analyticsApi.track("experiment_entered", "experiment_name", "in_store_cancel_order")
                }.toObservable<ISLce<CancelOrderResult>>()
            }

        // The leading Loading is emitted once, when the merged stream is subscribed, not on each
        // Dismiss. Every later Dismiss event yields a single Content result that carries the
        // Dismiss effect with both ids.
        val dismiss = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.Dismiss::class.java)
                .map<CancelOrderResult> { CancelOrderResult.Effect(CancelOrderEffect.Dismiss(batchId, deliveryId)) }
                .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        val textCustomer = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.TextCustomer::class.java)
                .map<CancelOrderResult> { CancelOrderResult.Effect(CancelOrderEffect.TextCustomer()) }
                .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        val callCustomer = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.CallCustomer::class.java)
                .map<CancelOrderResult> { CancelOrderResult.Effect(CancelOrderEffect.CallCustomer(deliveryId)) }
                .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        val contactCare = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.ContactCare::class.java)
                .map<CancelOrderResult> {
                    // The help-center screen and access point both come from the CANCEL_ORDER
                    // support type, so every ContactCare event produces the same route.
                    val batchSupportType = BatchSupportType.CANCEL_ORDER
                    CancelOrderResult.Effect(
                        CancelOrderEffect.ContactCare(
                            Route.HelpCenter.Screen(
                                batchSupportType.screen,
                                batchSupportType.accessPoint
                            )
                        )
                    )
                }
                .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        // Moves the omega state to "all items refunded" and reports that the transition was started
        val completeBatchAndSendOmegaActionToBatch = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.CompleteBatch::class.java)
                .switchMap<ISLce<CancelOrderResult>> {
                    // The success result is emitted only after the move Completable finishes. A
                    // failing move becomes an Error result inside switchMap, which keeps the outer
                    // event stream alive for later CompleteBatch events.
                    omega.move(OmegaState.MoveType.ALL_ITEMS_REFUNDED)
                        .andThen(Observable.just(CancelOrderResult.InitiatedOmegaTransition()))
                        .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        // The sheet's cancel button and its dismiss request call processInput, so they re-enter
        // this same pipeline as ProceedCancelOrder and DismissSheet events; the never-mind button
        // has an empty handler.
        val handleCancelOrderClickedObservable = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.CancelOrderClicked::class.java)
                .switchMap<ISLce<CancelOrderResult>> {
                    // firstOrError takes only the current repository value, so the sheet is built
                    // once per click from a snapshot, and an empty stream becomes an Error result.
                    cancelOrderRepo.observeTrifleCancelData(deliveryId)
                        .firstOrError()
                        .map { data: CancelOrderData ->
                            CancelOrderResult.ModalSheet(
                                sheetDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
                                    title = data.cancelOrderOptions.confirmation_sheet_title.toTextSpec(),
                                    description = data.cancelOrderOptions.confirmation_sheet_subtitle.toTextSpec(),
                                    buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
                                        secondaryButton = SheetSpec.Button(
                                            text = ResourceText(R.string.cancelOrder_never_mind),
                                            loading = false,
                                            onClick = { },
                                        ),
                                        detrimentalButton = SheetSpec.Button(
                                            text = ResourceText(R.string.cancelOrder_cancel_order),
                                            loading = false,
                                            onClick = { processInput(CancelOrderEvent.ProceedCancelOrder()) },
                                        ),
                                    ),
                                    onDismissRequest = { processInput(CancelOrderEvent.DismissSheet()) },
                                ).toSheetDelegate()
                            )
                        }
                        .toObservable()
                        .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        // Cancels the delivery with a fixed reason and only then reads the repository again, so
        // the success route gets the customer name and confirmation message as they stand after
        // the cancellation.
        val handleProceedCancelOrderEventToNavigate = observable.ofType(CancelOrderEvent.ProceedCancelOrder::class.java)
            .switchMap {
                // onErrorReturn sits inside switchMap, so a failed cancel call or read ends this
                // attempt with an Error result and an Error effect, while later ProceedCancelOrder
                // events still run. A new event that arrives while one is in flight drops the
                // older attempt.
                Observable.concat<ISLce<CancelOrderResult>>(
                    Observable.just(ISLce.Loading()),
                    orderDeliveryApi.cancelDelivery(deliveryId, reason = "all_refunded_manual")
                        .andThen(
                            cancelOrderRepo.observeTrifleCancelData(deliveryId)
                                .firstOrError()
                        )
                        .map<CancelOrderResult> {
                            CancelOrderResult.Effect(
                                CancelOrderEffect.Navigate(
                                    route = CancelOrderSuccessRoute(
                                        customerName = it.customerName,
                                        message = it.cancelOrderOptions.confirmation_message
                                    )
                                )
                            )
                        }
                        .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                        .toObservable()
                ).onErrorReturn { ISLce.Error(throwable = it) }
            }

        val handleDismissSheet = Observable.concatArray<ISLce<CancelOrderResult>>(
            Observable.just(ISLce.Loading()),
            observable.ofType(CancelOrderEvent.DismissSheet::class.java)
                .map<CancelOrderResult> {
                    // A null sheetDelegate clears the sheet from state. The reducer sets only
                    // sheetDelegate for ModalSheet and leaves isLoading as it was.
                    CancelOrderResult.ModalSheet(
                        sheetDelegate = null
                    )
                }
                .map<ISLce<CancelOrderResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )

        // The order of this list sets no priority, because mergeArray interleaves emissions as
        // they arrive.
        return Observable.mergeArray(
            loadForCancelOrder,
            trackEvent, // attach to any observable just to kick off the event.
            dismiss,

            textCustomer,
            callCustomer,
            contactCare,

            completeBatchAndSendOmegaActionToBatch,
            handleCancelOrderClickedObservable,
            handleProceedCancelOrderEventToNavigate,
            handleDismissSheet,
        )
    }

    /**
     * Only two kinds of result produce effects: Content whose packet is a
     * CancelOrderResult.Effect, and Error. Load, ModalSheet and InitiatedOmegaTransition produce
     * none, and Loading is ignored.
     */
    override fun resultsToEffects(results: Observable<ISLce<CancelOrderResult>>): Observable<CancelOrderEffect> {
        return Observable.mergeArray(
            results.ofType(ISLce.Content::class.java)
                .concatMap<CancelOrderEffect> { content ->
                    val contentResult = content.contentPacket as CancelOrderResult
                    if (contentResult is CancelOrderResult.Effect) {
                        Observable.just(contentResult.effect)
                    } else {
                        Observable.empty()
                    }
                },
            results.ofType(ISLce.Error::class.java)
                .concatMap<CancelOrderEffect> { error ->
                    val throwable = error.throwable
                    // An Error without a throwable is dropped, so the UI gets no effect for it,
                    // although the reducer still clears isLoading.
                    if (throwable != null) {
                        Observable.just(CancelOrderEffect.Error(throwable))
                    } else {
                        Observable.empty()
                    }
                }
        )
    }

    override fun updateStateWithResult(
        previousState: CancelOrderState,
        result: ISLce<CancelOrderResult>
    ): CancelOrderState {
        // Loading turns the spinner on and Error turns it off without touching other fields, so
        // the data from the last successful load stays visible after a failure.
        return when (result) {
            is ISLce.Loading -> previousState.copy(isLoading = true)
            is ISLce.Error -> previousState.copy(isLoading = false)
            is ISLce.Content -> {
                // Load replaces all screen fields at once. Effect and InitiatedOmegaTransition
                // fall to else and only clear isLoading, because their work is carried out through
                // effects.
                when (val contentResult = result.content()) {
                    is CancelOrderResult.Load -> {
                        previousState.copy(
                            isLoading = false,
                            explanation = contentResult.explanation,
                            customerName = contentResult.customerName,
                            noCustomerInteractions = contentResult.noCustomerInteractions,
                            isTopUpBatch = contentResult.isTopUpBatch,
                            canShopperCancelOrder = contentResult.canShopperCancelOrder
                        )
                    }
                    is CancelOrderResult.ModalSheet -> previousState.copy(sheetDelegate = contentResult.sheetDelegate)
                    else -> previousState.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Maps each repository emission to a Load result. Explanation and canShopperCancelOrder come
     * from the cancel options, with the latter taken from can_automatically_cancel; the customer
     * name and the two flags come from the data itself.
     */
    private fun getDataForCancelOrderSheet(deliveryId: Long): Observable<CancelOrderResult> {
        return cancelOrderRepo.observeTrifleCancelData(deliveryId)
            .map {
                CancelOrderResult.Load(
                    explanation = it.cancelOrderOptions.explanation,
                    customerName = it.customerName,
                    noCustomerInteractions = it.noCustomerInteractions,
                    isTopUpBatch = it.isTopUpBatch,
                    canShopperCancelOrder = it.cancelOrderOptions.can_automatically_cancel
                )
            }
    }
}
