/*
 * Runs the refund survey screen as an MVI loop. eventToResults turns events into results, and
 * updateStateWithResult folds each result into the view state. resultsToEffects turns only a
 * refund result into a navigation effect. Loading the screen fetches the order item and fills the
 * reason list, while picking a reason and typing text update the state. A refund click reads the
 * view state once and passes on the reason selected at that moment.
 */
package com.instacart.shopper.picking.item.refundsurvey

import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * batchId, deliveryId and orderItemId are only forwarded into the navigation effect, except that
 * orderItemId is also used to look up the item on load.
 */
class ItemRefundSurveyVm(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val refundReasonsProvider: RefundReasonsProvider,
) : MviVM<ItemRefundSurveyEvent, ItemRefundSurveyResult, ItemRefundSurveyViewState, ItemRefundSurveyEffect>(
    ItemRefundSurveyViewState()
) {

    override fun eventToResults(sharedEvents: Observable<ItemRefundSurveyEvent>): Observable<ItemRefundSurveyResult> {
        return Observable.mergeArray(
            sharedEvents.ofType(ItemRefundSurveyEvent.ScreenLoadEvent::class.java)
                .switchMap {
                    // If the Maybe completes empty, no ScreenLoadResult is emitted and the state
                    // keeps its current reasons; switchMap drops a lookup still in flight when a
                    // newer ScreenLoadEvent arrives.
                    orderItemsRepo.orderItemMaybe(orderItemId)
                        .map { item -> ItemRefundSurveyResult.ScreenLoadResult(refundReasonsProvider.getList(item)) }
                        .toObservable()
                },
            sharedEvents.ofType(ItemRefundSurveyEvent.ReasonSelectedEvent::class.java)
                .map { event -> ItemRefundSurveyResult.ReasonSelectedResult(event.selectedRefundReason) },
            sharedEvents.ofType(ItemRefundSurveyEvent.RefundClickedEvent::class.java)
                .switchMap {
                    // take(1) limits each click to exactly one RefundResult, so later view-state
                    // emissions cannot repeat the navigation effect.
                    viewState
                        .take(1)
                        .flatMap {
                            Observable.just(
                                ItemRefundSurveyResult.RefundResult(
                                    selectedReason = it.selectedRefundReason
                                )
                            )
                        }
                },
            sharedEvents.ofType(ItemRefundSurveyEvent.OtherTextEvent::class.java)
                .map { event ->
                    ItemRefundSurveyResult.OtherTextResult(event.text)
                }
        )
    }

    override fun resultsToEffects(sharedResults: Observable<ItemRefundSurveyResult>): Observable<ItemRefundSurveyEffect> {
        return sharedResults.flatMap {
            // The when is exhaustive over the result types, so a new result type must be placed
            // here, either as an effect or as empty.
            when (it) {
                is ItemRefundSurveyResult.RefundResult -> {
                    // The effect combines constructor ids with the reason that the click read from
                    // the view state, which may be null if nothing was chosen.
                    Observable.just(
                        ItemRefundSurveyEffect.GoToBatchScreen(
                            batchId = batchId.value,
                            deliveryId = deliveryId,
                            orderItemId = orderItemId,
                            selectedReason = it.selectedReason
                        )
                    )
                }

                is ItemRefundSurveyResult.OtherTextResult,
                is ItemRefundSurveyResult.ScreenLoadResult,
                is ItemRefundSurveyResult.ReasonSelectedResult -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: ItemRefundSurveyViewState,
        result: ItemRefundSurveyResult,
    ): ItemRefundSurveyViewState {
        return when (result) {
            is ItemRefundSurveyResult.ScreenLoadResult -> {
                state.copy(refundReasons = result.refundReasons)
            }
            is ItemRefundSurveyResult.ReasonSelectedResult -> {
                // Picking any reason other than Other keeps the typed text, for example "late"
                // stays "late", and a null text becomes "".
                state.copy(
                    selectedRefundReason = result.reason,
                    // Selecting "Other" starts with an empty text
                    otherText = (if (result.reason == RefundReason.Other) null else state.otherText) ?: ""
                )
            }
            is ItemRefundSurveyResult.RefundResult -> {
                // RefundResult changes nothing in the state; its only output is the effect built
                // in resultsToEffects.
                state.copy()
            }
            is ItemRefundSurveyResult.OtherTextResult -> {
                state.copy(otherText = result.text)
            }
        }
    }
}
