/*
 * Turns submitted weighted-package form data into one result stream. A missing picked item
 * short-circuits to a single Error result. Otherwise package count, total weight and barcode scans
 * are derived, the order item is created or marked found through the view model's repo, the item's
 * multi-scan state is cleared, and a GoToPicking effect is emitted and handed to
 * SubmitResultConsumer with customer details for this delivery.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.picking.utils.PickedItemExceptionNotFound
import com.instacart.shopper.picking.utils.isReplacing
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class PerformSubmitFunction(
  private val vm: MultiScanWeightPackagesVM
) : Function<MultiScanWeightPackagesVM.SubmitFormData, Observable<MultiScanWeightPackagesResult>> {

  @Suppress("ComplexMethod")
  override fun apply(
    data: MultiScanWeightPackagesVM.SubmitFormData
  ): Observable<MultiScanWeightPackagesResult> {

    val pickedItem = data.pickedItemOptional.value ?: return Observable.just(
      MultiScanWeightPackagesResult.Error(PickedItemExceptionNotFound())
    )

    val orderItem = data.orderItemOptional.value
    // A package with no quantity counts as one, so quantities [2, null] give 3; a missing weight
    // adds 0.0.
    val packagesScanned = data.packages.map { it.quantity ?: 1 }.sum()
    val totalWeight = data.packages.map { it.weight ?: 0.0 }.sum()

    // Scans are only sent when every package has a barcode
    val allPackagesHaveBarcodes = data.packages.all { it.barcode != null }
    // all() is true on an empty list, so with no packages this yields an empty scan list.
    val shopperOrderScans = if (allPackagesHaveBarcodes) {
      data.packages.map { ISOrderItemScan(it.barcode!!, it.format) }
    } else {
      listOf()
    }
    // SCANNER is chosen only when at least one scan is sent; a single barcode-less package makes
    // it FORCE_BUTTON.
    val quantifiedVia= if (shopperOrderScans.isEmpty()) {
      ISOrderItem.OrderItemSetVia.FORCE_BUTTON
    } else {
      ISOrderItem.OrderItemSetVia.SCANNER
    }

    val details = data.screenDetails
    // If no delivery matches, the name is blank, the rank is 0 and notifications count as off.
    val thisDelivery = details.picking_order_deliveries.find { delivery -> delivery.order_delivery_id == vm.deliveryId }
    val customerName = thisDelivery?.customer?.first_name ?: ""
    val customerRank = thisDelivery?.batch_rank?.toInt() ?: 0
    val isMultiCustomer = details.picking_order_deliveries.count() > 1
    val hasNotificationEnabled = thisDelivery?.customer?.has_notification_enabled ?: false

    // A null order item means a new one is enqueued; otherwise the existing one is marked found,
    // with the picked item passed as the replacement only when isReplacing holds, else null.
    val upstream = if (orderItem == null) {
      vm.orderItemsRepo.trifleEnqueueOrderItemCreate(
        vm.batchId, vm.deliveryId, pickedItem, quantifiedVia, packagesScanned.toDouble(), totalWeight, shopperOrderScans, false
      )
    } else {
      vm.orderItemsRepo.markFoundQuantified(
        vm.batchId, orderItem, pickedItem.takeIf { pickedItem.isReplacing(orderItem) }, quantifiedVia, packagesScanned.toDouble(), totalWeight, shopperOrderScans
      )
    }

    // andThen keeps the order: the clear starts only after the item write completes, and the
    // effect and its consumer run only after both finish; any error ends the stream instead.
    val finalObservable =
      upstream
        .andThen(vm.multiScanRepo.clear(vm.shopperOrderItemId))
        .andThen(
          Observable.just<MultiScanWeightPackagesResult>(MultiScanWeightPackagesResult.Effect(
            MultiScanWeightPackagesEffect.GoToPicking(vm.batchId, vm.deliveryId)
          ))
            .doOnNext(SubmitResultConsumer(vm, orderItem, pickedItem, isMultiCustomer, hasNotificationEnabled, customerName, customerRank))
        )

    return finalObservable
  }
}
