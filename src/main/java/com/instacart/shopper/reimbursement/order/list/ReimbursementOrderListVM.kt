/*
 * Turns screen events for the reimbursement order list into results, then folds load results into
 * one screen state and maps the other results to one-shot effects. A load fetches the order list
 * through the reimbursement API. Row clicks and submit responses pass through as effects, and
 * dismissing the error dialog logs the error first. The view model is also an RxJava Consumer, so
 * events can be pushed straight into it.
 */
package com.instacart.shopper.reimbursement.order.list

import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_order_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.reimbursement.api.ReimbursementApiImpl
import com.instacart.shopper.reimbursement.api.ReimbursementOrderList
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class ReimbursementOrderListVM(
  val reimbursementApi: ReimbursementApiImpl
) : MviVM<ReimbursementOrderEvent, ReimbursementOrderResult, ReimbursementOrderState, ReimbursementOrderEffect>(ReimbursementOrderState()),
  Consumer<ReimbursementOrderEvent> {

  override fun eventToResults(event: Observable<ReimbursementOrderEvent>): Observable<ReimbursementOrderResult> {
    return Observable.mergeArray<ReimbursementOrderResult>(
      event.ofType(ReimbursementOrderEvent.LoadEvent::class.java)
        .switchMap {
          // switchMap drops the earlier request when a new LoadEvent arrives. Each request emits
          // Loading first, then Content or Error. Errors are turned into values, so the merged
          // stream keeps running.
          reimbursementApi.getOrderList()
            .toObservable()
            .map { ISLce.Content(it) as ISLce<ReimbursementOrderList> }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWith(Observable.just(ISLce.Loading(null)))
            .map { ReimbursementOrderResult.LoadResult(it) }
            .onErrorReturn { ReimbursementOrderResult.LoadResult(ISLce.Error(throwable = it)) }
        },
      event.ofType(ReimbursementOrderEvent.OrderRowClicked::class.java)
        .map { ReimbursementOrderResult.OrderRowClicked(it.orderDeliveryId) },
      event.ofType(ReimbursementOrderEvent.LoadSubmitResponse::class.java)
        .switchMap { e: ReimbursementOrderEvent.LoadSubmitResponse ->
          e.submitResponse?.let { response ->
            Observable.just(
              ReimbursementOrderResult.LoadSubmitResponse(response)
            )
          } ?: Observable.empty()
        },
      event.ofType(ReimbursementOrderEvent.DismissErrorDialog::class.java)
        .map {
          // Use the code owner's team logger when one is registered, otherwise the default logger
          val team = Codeowner_sharedshopper_reimbursement_order_listimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          // With no error attached to the event, a fixed message is logged instead.
          it.error?.run {
            logger.e(this)
          } ?: logger.e("Reimbursement Order List query error")
          ReimbursementOrderResult.DismissErrorDialog()
        }
    )
  }

  override fun resultsToEffects(results: Observable<ReimbursementOrderResult>): Observable<ReimbursementOrderEffect> {
    // concatMap keeps effects in the order their results arrive. LoadResult yields no effect
    // because it only changes state.
    return results.concatMap { result ->
      when (result) {
        is ReimbursementOrderResult.OrderRowClicked -> {
          Observable.just(ReimbursementOrderEffect.OrderRowClicked(result.orderDeliveryId))
        }
        is ReimbursementOrderResult.LoadSubmitResponse -> {
          Observable.just(ReimbursementOrderEffect.LoadSubmitResponse(result.submitResponse))
        }
        is ReimbursementOrderResult.DismissErrorDialog -> {
          Observable.just(ReimbursementOrderEffect.DismissErrorDialog())
        }
        else -> Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(
    currentState: ReimbursementOrderState,
    result: ReimbursementOrderResult
  ): ReimbursementOrderState {
    // A LoadResult replaces the whole state; for example, ISLce.Error(t) becomes
    // ScreenState.Error(t). Every other result leaves the current state unchanged.
    return when (result) {
      is ReimbursementOrderResult.LoadResult -> {
        when (val isLce = result.data) {
          is ISLce.Loading -> ReimbursementOrderState(
            ScreenState.Loading()
          )
          is ISLce.Content -> ReimbursementOrderState(
            ScreenState.Content(isLce.contentPacket)
          )
          is ISLce.Error -> ReimbursementOrderState(
            ScreenState.Error(isLce.throwable)
          )
        }
      }
      else -> currentState
    }
  }

  /**
   * Lets the view model subscribe directly to an event stream, with each event handed to the
   * inherited processInput.
   */
  override fun accept(value: ReimbursementOrderEvent) {
    processInput(value)
  }
}
