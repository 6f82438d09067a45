/*
 * Saves the label counts chosen on the assign-labels screen, then navigates. It emits
 * ButtonLoading first. Next it sends each row's count to the proto API, then stores the summed
 * count as numOfBagLabels on the delivery settings. After both succeed, it logs analytics and
 * emits Navigate with the event's route.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.LabelAssignmentUpdate
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BagPreparationVMOnMoveForward1(
  private val vm: BagPreparationVM
) : Function<BagPreparationEvent.MoveForward, Observable<BagPreparationResult>> {
  override fun apply(event: BagPreparationEvent.MoveForward): Observable<BagPreparationResult> {
    // For example, rows of shelf 3 and fridge 2 give totalLabels 5.
    val totalLabels = event
      .locationRows
      .sumOf { it.labelCount }

    // concatArray keeps ButtonLoading ahead of the save results.
    return Observable
      .concatArray(
        Observable.just(
          BagPreparationResult.ButtonLoading
        ),
        vm.proto.updateAssignedLabels(event.locationRows.map {
          // This when is exhaustive over BagStagingLocationType, so adding a constant there needs
          // a branch here.
          val locationType = when (it.locationType) {
            BagStagingLocationType.LOCATION_TYPE_SHELF -> LocationType.LOCATION_TYPE_SHELF
            BagStagingLocationType.LOCATION_TYPE_FRIDGE -> LocationType.LOCATION_TYPE_FRIDGE
            BagStagingLocationType.LOCATION_TYPE_FREEZER -> LocationType.LOCATION_TYPE_FREEZER
            BagStagingLocationType.LOCATION_TYPE_HOT -> LocationType.LOCATION_TYPE_HOT
            BagStagingLocationType.LOCATION_TYPE_UNKNOWN -> LocationType.LOCATION_TYPE_UNKNOWN
          }
          // Pairs the mapped location type with that row's label count.
          LabelAssignmentUpdate(
            locationType,
            it.labelCount
          )
        }).andThen(
          // Also persist the total label count on the delivery
          vm.deliveryRepoApi.updateDeliverySetting(
            BagPreparationVMOnMoveForward1One(totalLabels),
            vm.navigationData.deliveryId
          )
        ).doOnComplete(BagPreparationVMOnMoveForward1Lambda(vm))
          .andThen(Observable.just<BagPreparationResult>(
            BagPreparationResult.Navigate(event.route)
          )).onErrorReturn(BagPreparationVMOnMoveForward1Three)
      )
  }
}
