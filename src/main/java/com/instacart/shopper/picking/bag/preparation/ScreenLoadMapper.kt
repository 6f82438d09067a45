/*
 * Loads the bag preparation screen along one of two paths, chosen by navigationData.showPhaseBUi.
 * The phase B path fetches screen details from vm.proto and turns a failure into an Error result.
 * The other path waits for the batch, delivery and driver together, emits one ScreenLoad result,
 * and may follow it with a hot-item label sheet.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingAssignLabelsViewAppear
import com.instacart.shopper.data.orderitem.StorageTemp
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ScreenLoadMapper(private val vm: BagPreparationVM) :
  Function<BagPreparationEvent.ScreenLoad, Observable<BagPreparationResult>> {
  override fun apply(t: BagPreparationEvent.ScreenLoad): Observable<BagPreparationResult> {
    return vm.navigationData.run {
      if (showPhaseBUi) {
        vm.proto.getScreenDetails()
          .toObservable()
          .map<BagPreparationResult> {
            (vm.analyticsApi.client as AnalyticsApi)
              .trackEvent(StructuredEventBagStagingAssignLabelsViewAppear(batchId, deliveryId))
            // The view-appear event is tracked inside map, so it fires only after the screen
            // details load successfully.
            BagPreparationResult.NewScreenLoad(it)
          }
          .onErrorReturn { BagPreparationResult.Error(it) }
      } else {
        // zip emits only after all three sources succeed; this path has no onErrorReturn, so an
        // error from any of them passes through unchanged.
        Single.zip(
          vm.batchRepoApi.batchOnce(batchId, true)
            .map { it.value() },
          vm.deliveryRepoApi.deliveryOnce(deliveryId)
            .map { it.value() },
          vm.driverRepo.singleDriver()
        ) { batch, delivery, driver ->
          BagPreparationResult.ScreenLoad(batch, delivery, driver)
        }
          .flatMapObservable { loadBatch ->
            val zeroTempOrderItems = vm.navigationData.shouldSeparateHotItems &&
              loadBatch.delivery.orderItems.any { it.item.storageTemp == StorageTemp.HOT }

            // This is true only when shouldSeparateHotItems is set and at least one order item is
            // HOT; for example, with the flag on and one HOT item among three, two results are
            // emitted.
            if (zeroTempOrderItems) {
              // concat emits the ScreenLoad result before the sheet, in that order.
              Observable.concat(
                Observable.just(loadBatch),
                Observable.just(
                  BagPreparationResult.ModalSheet(
                    sheet = vm.hotItemLabelSheet.toSheetDelegate()
                  )
                )
              )
            } else {
              Observable.just(loadBatch)
            }
          }
      }
    }
  }
}
