/*
 * Turns the picked-item optional that the view model emits into the result of a confirm tap. It
 * looks up the last barcode scanned for that item and stores one package with that barcode, its
 * format and the entered weight. Once storing completes, it emits a RestartFlow navigation effect
 * for the same batch, delivery and order item. A missing item becomes an error Single instead.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ConfirmPickedItemMapper(
  private val vm: MultiScanWeightInputVM,
  private val weight: Double?
) : Function<Any, Single<MultiScanWeightInputResult>> {

  override fun apply(any: Any): Single<MultiScanWeightInputResult> {
    // The `as` cast expects an ISOptional upstream; any other value throws ClassCastException
    // inside apply.
    val pickedItem = (any as ISOptional<*>).value as ISItem?
    return if (pickedItem == null) {
      Single.error(IllegalStateException("pickedItem is null"))
    } else {
      // When no barcode was scanned, the empty Maybe becomes an empty optional, so the package is
      // still added with a null barcode and format. The navigation effect is emitted only after
      // addPackage completes, and a failure there reaches the caller as an error.
      vm.lastItemScannedRepo.getLastScannedBarcode(pickedItem.id)
        .map { ISOptional(it) }
        .defaultIfEmpty(ISOptional(null))
        .flatMap { lastScannedBarcode ->
          vm.multiScanRepo.addPackage(
            vm.shopperOrderItemId,
            lastScannedBarcode.value?.barcode,
            lastScannedBarcode.value?.format,
            weight,
            1
          )
            .toSingleDefault<MultiScanWeightInputResult>(
              MultiScanWeightInputResult.Effect(
                MultiScanWeightInputEffect.ForwardFlowNavigationEvent(
                  navigationEvent = NavigationEvent.RestartFlow(
                    itemIdentifier = ItemIdentifier(
                      batchId = vm.batchId,
                      deliveryId = vm.deliveryId,
                      orderItemId = vm.shopperOrderItemId
                    ),
                    flowType = vm.flowType
                  )
                )
              )
            )
        }
    }
  }
}
