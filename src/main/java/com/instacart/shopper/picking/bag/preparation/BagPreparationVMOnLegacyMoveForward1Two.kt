/*
 * Decides what moving forward from the current legacy step does. On the last step it builds the
 * bag list, persists the bags and then the bag label count, and hands the saved bags to
 * HandleLastStepBuildEffects. Before a LabelPrinting step whose temperature-regulated label
 * quantities fall short, it shows the missing-labels sheet, unless that warning was already
 * dismissed. Otherwise it emits MoveForward with the next index. Draft label quantities take
 * priority over saved ones in both the bag and warning decisions.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.picking.bagstaging.BagStagingStep
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class BagPreparationVMOnLegacyMoveForward1Two(
  private val vm: BagPreparationVM
) : Function<LegacyBagPreparationData, Observable<BagPreparationResult>> {
  override fun apply(
    data: LegacyBagPreparationData
  ): Observable<BagPreparationResult> {
    val thisStepIndex = data.stepIndex
    val nextStepIndex = thisStepIndex + 1

    // getOrNull yields null past the end of steps, which is how the last step is detected. With
    // three steps and stepIndex 2, index 3 is null.
    val nextStep = data.steps.getOrNull(nextStepIndex)

    val draftBagLabels = data.draftBagLabelQuantities
    val savedBagLabels = data.savedBagLabelQuantities

    return if (nextStep == null) {
      // This is the last step; fire the bag creation call.

      // If there's a draft temperature label quantity, build the bags
      // from it. Otherwise, keep the bags already on the delivery.
      val shouldSeparateHotItems = vm.navigationData.shouldSeparateHotItems

      // The literal is passed as the drop zone only when bags are left at a drop zone; otherwise
      // null is passed.
      val deliveryDropZone = if (vm.navigationData.isLeaveBagsDropZone) {
        "IC"
      } else {
        null
      }
      // Each row with a positive quantity expands into that many bag locations of its type. For
      // example, rows of shelf 2, fridge 0 and freezer 1 give three bags, two shelf and one
      // freezer, so numOfBagLabels becomes 3.
      val bags = if (draftBagLabels != null) {
          draftBagLabels
          .rows(shouldSeparateHotItems)
          .filter { it.quantity > 0 }
          .flatMap { row ->
            generateSequence { ISBagLocation.create(
              row.type.bagLocationType(),
              deliveryDropZone,
              vm.navigationData.isLeaveBagsDropZone
            )}.take(row.quantity)
          }
      } else {
        val delivery = data.delivery

        // Reached only when there is no draft. If neither draft nor saved quantities exist, apply
        // throws instead of returning an observable.
        if (savedBagLabels == null) {
          throw IllegalStateException("No draft or saved bag label quantities for ${delivery.id}")
        }

        delivery.bags.toList()
      }

      val updateBags = vm
        .deliveryRepoApi
        .updateDeliveryBags(
          data.delivery,
          bags,
          vm.navigationData.batchId,
          data.batch.includeBatchIdOnBagCreation == true
        )

      // In addition to persisting the bags, persist the total label count
      val updateNumberOfLabelsCompletable = vm
        .deliveryRepoApi
        .updateDeliverySetting(
          { settings -> settings.copy(numOfBagLabels = bags.size) },
          vm.navigationData.deliveryId
        )

      // The label-count update is subscribed only after the bag update succeeds. Any error from
      // either update, or from building the effects, is replaced by a delayed DismissError event.
      updateBags
        .flatMap {
          updateNumberOfLabelsCompletable.toSingleDefault(bags)
        }.flatMapObservable { bags ->
          HandleLastStepBuildEffects(vm, bags).apply(data.delivery)
        }
        .onErrorResumeNext { throwable: Throwable ->
          Timber.v(throwable, "BagPreparationVM: creating shop bags threw an error")
          Observable.just(
            BagPreparationResult.Effect(
              BagPreparationEffect.DelayedEvent(BagPreparationEvent.DismissError())
            )
          )
        }
    } else if (nextStep is BagStagingStep.LabelPrinting &&
      // The user hasn't been warned yet...
      !data.hasDismissedMissingLabelWarning &&
      // ...and the required temperature regulated labels aren't satisfied
      (draftBagLabels != null && !draftBagLabels.tempRegulatedQuantitySatisfied() ||
      draftBagLabels == null && savedBagLabels != null && !savedBagLabels.tempRegulatedQuantitySatisfied())
    ) {
      // The bag labels aren't satisfied, present a bottom sheet.
      Observable.just(BagPreparationResult.ModalSheet(vm.missingLabelsSheet))
    } else {
      // Covers the case where neither draft nor saved quantities exist, as well as all steps other
      // than LabelPrinting.
      Observable.just(BagPreparationResult.MoveForward(nextStepIndex))
    }
  }
}
