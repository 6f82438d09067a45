package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Emits [LoadOrderItemsResult]s for the [vm]. The action that is taken depends on the
 * [BatchOptionalData.BatchPresentModel.hasItemCarousel] configuration.
 *
 * BatchAcceptanceVM
 */
class OrderItemsStreamFunction(
  private val vm: BatchAcceptanceVM
) : Function<BatchOptionalData, Observable<LoadOrderItemsResult>> {
  /**
   * With an item carousel, emits placeholders first and then the fetched order item previews.
   * A failed fetch falls back to the placeholders through [OrderItemsErrorFunction].
   * Without an item carousel, emits a result that shows no order items.
   */
  override fun apply(batchPresent: BatchOptionalData): Observable<LoadOrderItemsResult> {
    // Only BatchPresentModel is accepted; any other BatchOptionalData fails this cast.
    batchPresent as BatchOptionalData.BatchPresentModel
    return when (batchPresent.hasItemCarousel) {
      // concatArray subscribes to the fetch only after the placeholder result is emitted.
      // Placeholders therefore always arrive first and are then replaced by previews, or by the
      // same placeholders again on error.
      true -> Observable.concatArray(
          Observable.just(
            LoadOrderItemsResult(
              orderItemsState = batchPresent.batchOrderItemsCount.toOrderItemsPlaceholdersConfig()
            )
          ),
          vm.eventHandler.getOrderItems()
            .subscribeOn(vm.eventHandlerScheduler)
            .observeOn(vm.eventHandlerScheduler)
            .map(OrderItemsMapFunction)
            .toObservable()
            .onErrorReturn(OrderItemsErrorFunction(batchPresent))
        )
      // No fetch is made when there is no carousel.
      false -> Observable.just(
          LoadOrderItemsResult(
            orderItemsState = OrderItemsConfig.None()
          )
        )
    }
  }
}
