/*
 * Works out what follows once quantifying an item is finished. It first builds a Finish result
 * carrying batch, delivery, customer and picking details. That result includes a copy of the order
 * item with the delivered weight and quantity set. With no order item, Finish is emitted directly.
 * A found-or-replace pick first starts bin assignment if that flow has steps, and otherwise hands
 * off to the partial replacement check. A create or update partial replacement pick marks the
 * partial replacement display as completed before emitting Finish.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.isReplacing

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

private class QuantifyFinishSupplier(
    private val weight: Double,
    private val quantity: Double,
    private val pickedItem: ISItem,
    private val orderItem: ISOrderItem?,
    private val vm: ItemQuantifyVM,
    private val state: QuantifyViewState
) : Supplier<Observable<QuantifyResult>> {
  override fun get(): Observable<QuantifyResult> {
    val batchId = vm.batchId.value
    // A null order item leaves the result's order item null and the replacing check still runs
    // against null.
    val resultOrderItem = orderItem?.copy(
        deliveredWeight = weight,
        deliveredQuantity = quantity
    )
    val finishResult = QuantifyResult.Finish(
        batchId = batchId,
        deliveryId = vm.deliveryId,
        orderItem = resultOrderItem,
        isReplacing = pickedItem.isReplacing(orderItem),
        noCustomerInteractions = state.noCustomerInteractions,
        customerHasNotificationsEnabled = state.customerHasNotificationsEnabled,
        customerFirstName = state.customerFirstName,
        batchRank = state.batchRank,
        isMultiBatch = state.isMultiBatch,
        itemPickingType = vm.itemPickingType
    )
    // The when's value is returned, so it must cover every picking type; adding one requires a new
    // branch here.
    return orderItem?.let { orderItem ->
      when (vm.itemPickingType) {
        ItemPickingType.ITEM_FOUND_OR_REPLACE -> {
          // Items with pending bin assignment steps go through that flow first
          if (FlowType.BinAssignment.steps(orderItem).isNotEmpty()) {
            // Only the effect that starts the bin assignment flow is emitted here; Finish follows
            // when that flow completes (PickingFlowCompletedMapper).
            return Observable.just(
                QuantifyResult.Effect(
                    QuantifyEffect.StartFlow(
                        itemIdentifier = ItemIdentifier(
                            batchId = vm.batchId.value,
                            deliveryId = vm.deliveryId,
                            orderItemId = orderItem.id
                        ),
                        flowType = FlowType.BinAssignment
                    )
                )
            )
          } else {
            // The partial replacement check uses the submitted quantity and weight, and
            // PartialReplacementNextStep decides from the Boolean whether Finish is emitted or
            // another step comes first.
            vm.partialReplacementDisplayUseCase.shouldShowPartialReplacement(
                orderItem = orderItem,
                pickedItem = pickedItem,
                pickedQuantity = quantity,
                pickedWeight = weight
            )
                .flatMapObservable(
                    PartialReplacementNextStep(
                        vm = vm,
                        finishResult = finishResult,
                        orderItem = orderItem
                    ))
          }
        }

        ItemPickingType.CREATE_PARTIAL_REPLACEMENT, ItemPickingType.UPDATE_PARTIAL_REPLACEMENT -> {
          // andThen emits Finish only after the completion mark succeeds; if marking fails, the
          // error is emitted instead of Finish.
          vm.partialReplacementDisplayUseCase.markPartialReplacementDisplayCompleted(
              orderItemId = orderItem.id
          ).andThen(Observable.just(finishResult))
        }
      }
    } ?: Observable.just(finishResult)
  }
}

// Quantify finishes through this supplier once the submitted amounts are saved
internal fun ItemQuantifyVM.deferredSingleAnySheetFrom(
    weight: Double,
    quantity: Double,
    pickedItem: ISItem,
    orderItem: ISOrderItem?,
    state: QuantifyViewState
): Observable<QuantifyResult> = QuantifyFinishSupplier(weight, quantity, pickedItem, orderItem, this, state).get()
